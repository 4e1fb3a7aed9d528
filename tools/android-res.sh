#!/bin/bash
# Android resources and AARs for a plain Maven build.
#  1. unzips each AAR copied by maven-dependency-plugin (target/aar-files, target/aar-test-files)
#     and puts its classes.jar (and libs/*.jar) into target/classes (test-only AARs: target/test-classes)
#  2. runs Debian's aapt (v1) against the API 29 framework: R.java for the app package and for every
#     AAR package that has resources (their classes refer to <pkg>.R), and the packaged resources.ap_
#  3. writes com/android/tools/test_config.properties, which tells Robolectric where they are
# Usage: tools/android-res.sh <project basedir> <build directory>
set -euo pipefail
base=$1
out=$2
framework=${ANDROID_FRAMEWORK:-/usr/share/android-framework-res/framework-res.apk}  # an android-all jar works too
manifest=$base/src/main/AndroidManifest.xml
package_of() { tr '\n' ' ' < "$1" | sed -n 's/.*package="\([^"]*\)".*/\1/p'; }
app_pkg=$(package_of "$manifest")

unpack() {  # $1 folder of .aar files, $2 classes destination
  local aar name
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    rm -rf "$out/aar/$name"; mkdir -p "$out/aar/$name"
    unzip -q -o "$aar" -d "$out/aar/$name"
    for jar in "$out/aar/$name/classes.jar" "$out/aar/$name"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
    done
  done
}
unpack "$out/aar-files" "$out/classes"
unpack "$out/aar-test-files" "$out/test-classes"

# aapt v1 knows no res/navigation: stage the app's res with navigation/*.xml moved to xml/
# (@navigation/x becomes @xml/x; R.navigation is added back below as a copy of those ids)
stage=$out/res-app
rm -rf "$stage"; cp -r "${ANDROID_RES:-$base/src/main/res}" "$stage"
nav_names=()
if [ -d "$stage/navigation" ]; then
  mkdir -p "$stage/xml"
  for f in "$stage"/navigation/*.xml; do
    nav_names+=("$(basename "$f" .xml)"); mv "$f" "$stage/xml/"
  done
  rmdir "$stage/navigation"
  grep -rlZ '@navigation/' "$stage" | xargs -0 -r sed -i 's#@navigation/#@xml/#g'
fi

# newer AAR values.xml syntax that aapt v1 rejects:
#  <id name="x"/>                              -> <item type="id" name="x"/>
#  <attr format="..." name="android:x"/> (in a declare-styleable) -> <attr name="android:x"/>
find "$out"/aar/*/res -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g'

# aapt v1 cannot resolve @id/x used before the @+id/x that creates it (aapt2 can):
# declare every @+id name found in any layout/xml as a values id
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$stage" "$out"/aar/*/res 2>/dev/null | sed 's#@+id/##' | sort -u |
    sed 's#.*#    <item type="id" name="&"/>#'
  echo '</resources>'
} > "$stage/values/zz_all_ids.xml"

res_args=(-S "$stage")
pkgs=()
for aar in "$out"/aar-files/*.aar; do
  dir=$out/aar/$(basename "$aar" .aar)
  if [ ! -d "$dir/res" ] || [ -z "$(ls -A "$dir/res")" ]; then continue; fi
  res_args+=(-S "$dir/res")
  pkgs+=("$(package_of "$dir/AndroidManifest.xml")")
done
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx "$app_pkg" | sort -u | paste -sd: -)

rm -rf "$out/generated-sources/r"
mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay \
  -M "$manifest" -I "$framework" \
  "${res_args[@]}" \
  --extra-packages "$extra" \
  -J "$out/generated-sources/r" \
  -F "$out/resources.ap_"

if [ ${#nav_names[@]} -gt 0 ]; then
  r=$out/generated-sources/r/${app_pkg//.//}/R.java
  nav="    public static final class navigation {"
  for n in "${nav_names[@]}"; do nav+=" public static final int $n = xml.$n;"; done
  nav+=" }"
  # insert before the closing brace of class R
  sed -i '$ d' "$r"; printf '%s\n}\n' "$nav" >> "$r"
fi

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$out/resources.ap_
android_custom_package=$app_pkg
PROPS
