#!/usr/bin/env bash
# Android resource step of the Maven build (see BUILD.md): unpacks the AARs that
# maven-dependency-plugin copied to target/aar, puts their classes on the classpath, builds all
# resources with Debian's aapt into target/resources.ap_, compiles the library R classes and
# writes the config that tells Robolectric where the manifest and resources are.
set -euo pipefail
target=$1
base=$(pwd)
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$target/aar-x" "$target/generated-sources/r"
mkdir -p "$target/aar-x" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

res=(-S "$base/src/main/res")
packages=(com.bratetia.approck.lib)
for aar in "$target"/aar/*.aar; do
    dir=$target/aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
    done
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    [ -d "$dir/res" ] || continue
    # The three forms that aapt v1 rejects in the libraries' resources.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
        -e 's/<id name=/<item type="id" name=/g' \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
        -e 's/<attr name="\(android:[^"]*\)" format="[^"]*"/<attr name="\1"/g' {} +
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
    res+=(-S "$dir/res")
done

aapt package -f -m --auto-add-overlay --no-version-vectors --non-constant-id --custom-package merged \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" "${res[@]}" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

# Each library's R extends the merged R's nested classes, so their static fields resolve to it.
merged=$target/generated-sources/r/merged/R.java
sed -i 's/public static final class/public static class/' "$merged"
types=$(sed -n 's/.*public static class \([a-z]*\) .*/\1/p' "$merged")
sources=("$merged")
for package in $(printf '%s\n' "${packages[@]}" | sort -u); do
    dir=$target/generated-sources/r/${package//.//}
    mkdir -p "$dir"
    {
        echo "package $package;"
        echo "public final class R {"
        for type in $types; do echo "    public static class $type extends merged.R.$type {}"; done
        echo "}"
    } > "$dir/R.java"
    sources+=("$dir/R.java")
done
javac -nowarn -d "$target/classes" "${sources[@]}"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=evbetra.app.speakerlouder90
EOF
