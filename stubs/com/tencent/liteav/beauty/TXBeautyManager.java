/*
 * Stand-in for the Tencent LiteAV SDK's TXBeautyManager, the camera beauty filter of TRTCCloud.
 * The stand-in draws no picture, so it only records the levels it was given; the getters are for
 * tests.
 */
package com.tencent.liteav.beauty;

public class TXBeautyManager {

    private float whitenessLevel;
    private float beautyLevel;
    private float ruddyLevel;

    public void setWhitenessLevel(float level) {
        whitenessLevel = level;
    }

    public void setBeautyLevel(float level) {
        beautyLevel = level;
    }

    public void setRuddyLevel(float level) {
        ruddyLevel = level;
    }

    public float getWhitenessLevel() {
        return whitenessLevel;
    }

    public float getBeautyLevel() {
        return beautyLevel;
    }

    public float getRuddyLevel() {
        return ruddyLevel;
    }
}
