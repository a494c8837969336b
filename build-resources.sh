#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources) after the AARs are copied to target/aar: unpacks each,
# puts its classes in target/classes, and has aapt compile the app's res with the AARs' res into
# R classes (one for the app, one for each library package) and target/resources.ap_.
set -euo pipefail
cd target
mkdir -p classes generated-sources/r
overlays=() packages=()
for aar in aar/*.aar; do
    dir=${aar%.aar}
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d classes -x 'META-INF/*'; fi
    done
    if [ -d "$dir/res" ]; then overlays+=(-S "$dir/res"); fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
    -M ../src/main/AndroidManifest.xml -S ../src/main/res "${overlays[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J generated-sources/r -F resources.ap_
