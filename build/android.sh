#!/usr/bin/env bash
# Android part of the Maven build (generate-sources): puts the classes of the unpacked AARs on the class path,
# makes R for the app and every library with Debian's aapt, and the resource APK Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=() pkgs=()
for a in "$T"/aars/*.aar; do
  name=$(basename "$a" .aar) d="$T/aars/$name/"
  rm -rf "$d" && unzip -qo "$a" -d "$d"
  out="$T/classes" test=; case "$name" in androidx.test.*) out="$T/test-classes" test=1;; esac   # Robolectric's
  for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  if [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ]; then res+=(-S "$d"res); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -n 1)
  [ -n "$p" ] && [ -z "$test" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" --extra-packages "$extra" \
  -F "$T/showmestore.ap_"
# com.tencent.bugly.nativecrashreport.R is part of the sources
rm -f "$T/generated-sources/r/com/tencent/bugly/nativecrashreport/R.java"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/showmestore.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.obvanor.showmestore
PROPS
