/*
 * Loads each listed view-binding class by name and calls its static inflate through reflection.
 * Every failure is collected as a "name: cause" line instead of stopping at the first one. The
 * joined text is then compared with "", so a failing run lists all broken bindings at once.
 */
package zyxd.fish.live

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Inflates every view binding of the first commit; bind() throws on a missing or mistyped view. */
@RunWith(RobolectricTestRunner::class)
class ViewBindingsTest {
    /**
     * Layout stems are split on whitespace and expanded to binding class names, e.g.
     * ChatPageTextLeft becomes zyxd.fish.imnewlib.databinding.ChatPageTextLeftBinding. One binding
     * from baselibrary is appended whole. A new layout is covered by adding its PascalCase stem
     * here.
     */
    private val bindings = """
        AdapterQuestion BasePageLayoutIm ChatCardInfoAlbumItem ChatIncludePageWish
        ChatIncludePageWishContent ChatPageActivityLeft ChatPageActivityRight ChatPageAdPosition
        ChatPageAiAssistantPanel ChatPageAiInspirationWords ChatPageBottomMoreItemParent
        ChatPageBottomMoreItemSub ChatPageBottomMorePageView ChatPageBottomViewEmoFace2
        ChatPageBottomViewEmoFace3 ChatPageBottomViewEmoFace ChatPageBottomViewInput
        ChatPageCallLeft ChatPageCallOnlineLeft ChatPageCallOnlineRight ChatPageCallRight
        ChatPageCallTimeLeft ChatPageCallTimeRight ChatPageCertificateView ChatPageChatGifHuhuiLeft
        ChatPageChatGifHuhuiRight ChatPageChatGifLeft ChatPageChatGifRight ChatPageConnectViewLeft
        ChatPageCustomTips ChatPageDiamondViewLeft ChatPageDiceRight ChatPageDownTimeCoinsView
        ChatPageDynamicBottomItem ChatPageDynamicTopItem ChatPageDynammicUiFour
        ChatPageEmoIconView ChatPageEmptyView ChatPageEmptyViewSmall ChatPageFateAngel
        ChatPageFreeMsgTip ChatPageFriendDynamic ChatPageGiftBannerItem ChatPageGiftLeft
        ChatPageGiftRight ChatPageGiftTopGuideView ChatPageGuard ChatPageGuardLayout
        ChatPageIconViewLeft ChatPageIconViewRight ChatPageImageLeft ChatPageImageRight
        ChatPageMediaView ChatPageMsgFailTextRight ChatPageNextUnRead ChatPageOperationLeftBottom
        ChatPageOperationRightAiIceBreaker ChatPageOperationRightBottom ChatPageOperationRightGuard
        ChatPageOperationRightQuickGift ChatPageOperationRightVideoCoverShow
        ChatPageRedPkTaskBoy ChatPageRemindRechargeBg ChatPageRewardTasksTopView
        ChatPageRiskRemindView ChatPageSayHelloBoy ChatPageSayHelloBoyItem ChatPageSayHelloGirl
        ChatPageScreenViewScroll ChatPageTasksCenterTopView ChatPageTextLeft ChatPageTextRight
        ChatPageTime ChatPageTipsRaiseIntimacyLevel ChatPageTipsRaiseVersion ChatPageTipsSameCity
        ChatPageTopView ChatPageTopicThemeItem ChatPageTopicThemeLeft ChatPageTopicThemeRespondLeft
        ChatPageTopicThemeRespondRight ChatPageTopicThemeRight ChatPageTopicTips
        ChatPageTrueWordsAnswerLeft ChatPageTrueWordsAnswerRight ChatPageTrueWordsQuestionLeft
        ChatPageTrueWordsQuestionRight ChatPageUserInfoVItem ChatPageVideoLeft ChatPageVideoRight
        ChatPageViewAd ChatPageViewBottom ChatPageViewContent ChatPageViewTop3 ChatPageViewTop
        ChatPageViewVoiceBg ChatPageVoiceLeft ChatPageVoiceRight ChatQuestionMsgRight DialogCallOnline
        DialogIntimacyRaiseLayout DialogLove DialogLoveCertificate ImnewlibItemCallOnlineOption
    """.trim().split(Regex("\\s+")).map { "zyxd.fish.imnewlib.databinding.${it}Binding" } +
        "com.callenia.baselibrary.databinding.DialogKickOfflineBinding"

    @Test
    fun everyBindingInflatesItsLayout() {
        val context = RuntimeEnvironment.getApplication()
        val inflater = LayoutInflater.from(context)
        // mapNotNull keeps only failures: a success yields null. InvocationTargetException is
        // caught before its parent ReflectiveOperationException so that errors thrown inside
        // inflate are reported by their real cause.
        val failures = bindings.mapNotNull { name ->
            try {
                // A misspelt name throws ClassNotFoundException, a ReflectiveOperationException,
                // and is reported by the second catch.
                val c = Class.forName(name)
                // A fresh parent per binding lets the root's layout params be resolved; with
                // attachToParent false nothing is added to it.
                val parent = FrameLayout(context)
                // The three-argument overload takes (inflater, parent, attachToParent); it is
                // found by name and arity instead of by exact parameter types.
                val threeArgs = c.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
                // Bindings of <merge> layouts only have inflate(inflater, parent).
                if (threeArgs != null) threeArgs.invoke(null, inflater, parent, false)
                else c.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                    .invoke(null, inflater, parent)
                // Null marks this binding as inflated without error.
                null
            } catch (e: InvocationTargetException) {
                "$name: ${e.targetException}"
            } catch (e: ReflectiveOperationException) {
                "$name: $e"
            }
        }
        // Comparing with "" instead of using assertTrue makes a failure print every collected
        // line.
        assertEquals("", failures.joinToString("\n"))
    }
}
