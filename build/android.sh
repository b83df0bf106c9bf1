#!/usr/bin/env bash
# What the Android build tools would do, run by Maven at generate-sources: puts the classes of each AAR
# on the class path (test-only AARs on the test one), makes R and the resource apk with aapt from the
# app's res/ and assets/ and each AAR's res/, and writes the config from which Robolectric reads them.
set -euo pipefail
t=$PWD/target
pkg=brawl.guide.stars.gems.tips.free.cheats.hacks.generate
res=() packages=()
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
for aar in "$t"/aar/test/*.aar; do
    name=$(basename "$aar" .aar) out=$t/aar/test-classes
    [ -e "$t/aar/main/$name.aar" ] && out=$t/classes
    rm -rf "$t/aar/x/$name" && mkdir -p "$t/aar/x" && unzip -qo "$aar" -d "$t/aar/x/$name"
    for jar in "$t/aar/x/$name"/classes.jar "$t/aar/x/$name"/libs/*.jar; do
        [ -e "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    if [ "$out" = "$t/classes" ] && [ -d "$t/aar/x/$name/res" ]; then
        res+=(-S "$t/aar/x/$name/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$t/aar/x/$name/AndroidManifest.xml")")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)" \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
    "$PWD/src/main/AndroidManifest.xml" "$t/resources.ap_" "$pkg" \
    > "$t/test-classes/com/android/tools/test_config.properties"
