#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin). Maven puts no AAR on a class path, so this unpacks
# each AAR that maven-dependency-plugin copied, puts its classes.jar into the output folder, and
# links the app's resources together with the AARs' res folders with Debian's aapt, which writes
# R.java (also for each AAR's package) and the resource APK that Robolectric reads through
# com/android/tools/test_config.properties.
# "build/aapt.sh" does the main step; "build/aapt.sh test" unpacks the test AARs (androidx.test).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target

if [ "${1:-}" = test ]; then
    mkdir -p $T/test-classes
    for aar in $T/test-aars/*.aar; do
        unzip -qo "$aar" classes.jar -d $T/test-aars/unpacked
        unzip -qo $T/test-aars/unpacked/classes.jar -d $T/test-classes
    done
    exit 0
fi

mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
res=(-S src/main/res)
packages=()
for aar in $T/aars/*.aar; do
    dir=$T/aars/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/classes
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m -M src/main/AndroidManifest.xml "${res[@]}" --auto-add-overlay \
    -I /usr/share/android-framework-res/framework-res.apk \
    -A src/main/assets -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$extra"

root=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$root/$T/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.galmenex.isminesmasi
PROPS
