#!/usr/bin/env bash
# Run by the pom in generate-sources: unpacks the AARs that maven-dependency-plugin copied to
# target/aar (and the test-only ones in target/aar-test), puts their classes beside the app's,
# runs Debian's aapt for R.java and the resource apk, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=() packages=()
for aar in "$T"/aar/*.aar; do
    d=$T/aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$T/classes"; fi
    done
    if [ -d "$d/res" ]; then
        # aapt 1 does not know <id name="..."/> in values.
        find "$d/res" -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        res+=(-S "$d/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
done
for aar in "$T"/aar-test/*.aar; do
    if [ ! -f "$T/aar/$(basename "$aar")" ]; then
        unzip -qo "$aar" classes.jar -d "$T/aar-x/test"
        unzip -qo "$T/aar-x/test/classes.jar" -d "$T/test-classes"
    fi
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -A src/main/assets \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"
printf '%s\n' "android_merged_manifest=$PWD/src/main/AndroidManifest.xml" \
    "android_resource_apk=$T/resources.ap_" "android_custom_package=com.evletec.keedanpeegbkp" \
    > "$T/test-classes/com/android/tools/test_config.properties"
