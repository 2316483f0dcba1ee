#!/usr/bin/env bash
# Build step (called by the pom): unpacks the AARs that Maven copied to target/aars, puts their classes into
# target/classes (those of target/test-aars into target/test-classes), and has Debian's aapt make R (final ids, for the app and each library package) and the binary
# resources (target/resources.ap_) that Robolectric reads through test_config.properties.
set -euo pipefail
target=$1 framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
manifest=$base/src/main/AndroidManifest.xml
res=(-S "$base/src/main/res") packages=()
mkdir -p "$target/classes" "$target/generated-sources/r"
for aar in "$target"/aars/*.aar; do
    dir=$target/aar/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
    done
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
for aar in "$target"/test-aars/*.aar; do
    [ -f "$aar" ] && unzip -qo "$aar" classes.jar -d "$target/test-aar" && unzip -qo "$target/test-aar/classes.jar" -d "$target/test-classes"
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$target/generated-sources/r" -M "$manifest" "${res[@]}" \
    -I "$framework" --extra-packages "$extra" -F "$target/resources.ap_"
mkdir -p "$target/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$manifest" "$target/resources.ap_" \
    > "$target/test-classes/com/android/tools/test_config.properties"
