#!/usr/bin/env bash
# Build step run by Maven in the initialize phase (pom.xml, maven-antrun-plugin).
# Maven puts no AAR on a class path, so this unpacks the Android libraries that
# maven-dependency-plugin copied into target/aar/{main,test}: their classes go into
# target/classes (target/test-classes for the test-only ones), and Debian's aapt compiles
# the app's resources with theirs into R (target/generated-sources/r) and target/resources.ap_.
# Usage: build/android.sh TARGET_DIR FRAMEWORK_RES_APK
set -euo pipefail
target=$1
framework=$2
unpacked=$target/aar/unpacked
r_dir=$target/generated-sources/r
mkdir -p "$unpacked" "$target/classes" "$target/test-classes" "$r_dir"

res_args=()
packages=()
for kind in main test; do
    classes=$target/classes
    [ "$kind" = test ] && classes=$target/test-classes
    for aar in "$target/aar/$kind"/*.aar; do
        dir=$unpacked/$(basename "$aar" .aar)
        if [ ! -f "$dir/.done" ]; then
            rm -rf "$dir"
            mkdir -p "$dir"
            unzip -qo "$aar" -d "$dir"
            if [ -d "$dir/res" ]; then
                # aapt v1 rejects a format on a redefined android: attribute and forward @id references.
                find "$dir/res" -path '*/values*/*.xml' -exec perl -pi -e \
                    's/<attr format="[^"]*" (name="android:)/<attr $1/g; s/(<attr name="android:[^"]*") format="[^"]*"/$1/g' {} +
                find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
            fi
            touch "$dir/.done"
        fi
        stamp=$classes/.aar-$(basename "$aar" .aar)
        if [ ! -f "$stamp" ]; then
            for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
                [ -f "$jar" ] && unzip -qo "$jar" -d "$classes" -x 'META-INF/MANIFEST.MF'
            done
            touch "$stamp"
        fi
        if [ "$kind" = main ] && [ -d "$dir/res" ]; then
            res_args+=(-S "$dir/res")
            packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
        fi
    done
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
    -I "$framework" --extra-packages "$extra" \
    -J "$r_dir" -F "$target/resources.ap_"
