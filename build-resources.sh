#!/usr/bin/env bash
# Run by Maven (generate-sources): puts each AAR's classes on the classpath and compiles the
# resources of the AARs and of the app with Debian's aapt2 into target/resources.ap_.
# The committed R.java stays the app's R: its values become aapt2's stable ids, and only the
# library R classes are generated.
set -euo pipefail
pkg=jalvivo.tafsirassadi.english_unity
t=target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar" "$t/flat" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/flat" "$t/generated-sources/r" "$t/classes" "$t/test-classes"

overlays=()
packages=(com.denzcoskun.imageslider)
for aar in "$t"/aars/test/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$t/aar/$name"
    unzip -q -o "$aar" -d "$dir"
    classes="$t/test-classes"
    [ -f "$t/aars/main/$name.aar" ] && classes="$t/classes"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    if [ "$classes" = "$t/classes" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o "$t/flat/$name.zip"
        overlays+=(-R "$t/flat/$name.zip")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

aapt2 compile --dir src/main/res -o "$t/flat/app.zip"
awk -v pkg="$pkg" '
    /public static final class/ { type = $5 }
    /public static final int [A-Za-z0-9_]+ = [0-9]+;/ && type != "styleable" {
        name = $5; value = $7; sub(";", "", value)
        if (type == "style") gsub("_", ".", name)
        printf "%s:%s/%s = 0x%08x\n", pkg, type, name, value
    }' src/main/java/jalvivo/tafsirassadi/english_unity/R.java > "$t/stable-ids.txt"

aapt2 link -o "$t/resources.ap_" -I "$framework" --manifest src/main/AndroidManifest.xml \
    -A src/main/assets --auto-add-overlay --stable-ids "$t/stable-ids.txt" \
    "${overlays[@]}" -R "$t/flat/app.zip" --java "$t/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
rm "$t/generated-sources/r/${pkg//.//}/R.java"
