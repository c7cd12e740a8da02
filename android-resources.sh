#!/bin/bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aar,
# puts their classes in target/classes, has Debian's aapt make every R and the resource file from
# src/main/res, the AARs' res and src/main/assets, and writes the test config Robolectric reads.
set -e
cd "$(dirname "$0")"
top=$(pwd)
rm -rf target/aar-x target/generated-sources/r
mkdir -p target/aar-x target/generated-sources/r target/classes/com/android/tools
res=()
packages=()
for aar in target/aar/*.aar; do
  dir=target/aar-x/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d target/classes -x 'META-INF/*' 2>/dev/null || true
  if [ -d "$dir/res" ]; then
    # aapt v1 refuses <id name="x"/> in values: give it the older <item type="id"> form.
    grep -rl '<id ' "$dir/res" | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]*)"\s*>\s*</id>#<item type="id" name="\1"/>#g'
    res+=(-S "$dir/res")
    packages+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# AARs only the tests use (Robolectric's androidx.test) go on the test class path (see pom.xml).
mkdir -p target/aar-test-classes
for aar in target/aar-test/*.aar; do
  if [ ! -f "target/aar/$(basename "$aar")" ]; then
    unzip -q -o -p "$aar" classes.jar > target/aar-x/test-classes.jar
    unzip -q -o target/aar-x/test-classes.jar -d target/aar-test-classes -x 'META-INF/*' 2>/dev/null || true
  fi
done
aapt package -f -m -J target/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
cat > target/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$top/target/resources.ap_
android_merged_assets=$top/src/main/assets
android_custom_package=tai.fantasysw.novel
PROPS
