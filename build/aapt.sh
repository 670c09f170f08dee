#!/bin/bash
# Unpacks the AAR dependencies (copied to target/aar) into class files and makes one resource table
# with R classes for the app, its own library packages and every AAR's package.
set -e
T=$1; cd "$T/.."
OWN="zyxd.fish.imnewlib:com.hntl.tl:com.callenia.baselibrary:com.daltavia.module_fate:com.daltavia.pins_common:com.daltavia.pins_common.ui6:com.daltavia.pins_mine:com.daltavia.module_chatroom"
mkdir -p "$T/classes" "$T/generated-sources/r"
S=""; P=""
for a in "$T"/aar/*.aar; do
  d="${a%.aar}"; rm -rf "$d"; mkdir -p "$d"; (cd "$d" && unzip -q -o "$a" classes.jar 'libs/*.jar' 'res/*' AndroidManifest.xml 2>/dev/null || true)
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$T/classes" && unzip -q -o "$j" -x 'META-INF/*' && { unzip -q -o "$j" 'META-INF/*.kotlin_module' 2>/dev/null || true; }); done
  if [ -d "$d/res" ]; then
    sed -i 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g' "$d"/res/values*/*.xml 2>/dev/null || true
    sed -i 's#"@id/#"@+id/#g' "$d"/res/layout*/*.xml 2>/dev/null || true
    S="$S -S $d/res"
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)
    [ "$pkg" = androidx.lifecycle.runtime ] || P="$P:$pkg"
  fi
done
python3 build/jetify.py "$T/classes"
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $S \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$OWN$P"
mkdir -p "$T/test-classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=zyxd.fish.live\n' "$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > "$T/test-classes/com/android/tools/test_config.properties"
