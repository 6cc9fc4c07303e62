#!/usr/bin/env bash
# Run by Maven before compiling. Unpacks the AARs that Maven copied to target/aar (and the test
# ones to target/test-aar), puts their classes on the class path, then links src/main/res with
# their res/ through Debian's aapt into R.java and the resource apk that Robolectric loads.
set -e
cd "$(dirname "$0")/target"
mkdir -p classes test-classes/com/android/tools r
res=() packages=()
for aar in aar/*.aar test-aar/*.aar; do
    dir=unpacked/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "../../$aar")
    out=classes; [[ $aar == test-aar/* ]] && out=test-classes
    [ -f "$dir/classes.jar" ] && (cd $out && jar xf "../$dir/classes.jar")
    if [[ $aar == aar/* && -d $dir/res ]]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -A ../src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J r -F resources.ap_
printf 'android_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_resource_apk=%s\n' \
    "$PWD/../src/main/AndroidManifest.xml" "$PWD/../src/main/assets" "$PWD/resources.ap_" \
    > test-classes/com/android/tools/test_config.properties
