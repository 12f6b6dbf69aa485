#!/usr/bin/env bash
# Run by Maven (pom.xml) in generate-sources: unpacks the AARs that copy-dependencies put in
# target/aars, puts their classes on the class path, makes R with aapt and writes the config that
# tells Robolectric where the manifest and the resources are.
set -euo pipefail
cd "$(dirname "$0")"
t=$PWD/target
res=()
packages=()

# unpack <aar> <class folder>: prints the folder that the AAR went into
unpack() {
    local d=$t/aar/$(basename "$1" .aar)
    mkdir -p "$d" "$2"
    (cd "$d" && jar xf "$1")
    if [ -f "$d/classes.jar" ]; then (cd "$2" && jar xf "$d/classes.jar"); fi
    echo "$d"
}

for aar in "$t"/aars/main/*.aar; do
    d=$(unpack "$aar" "$t/classes")
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
for aar in "$t"/aars/test/*.aar; do
    unpack "$aar" "$t/test-classes" > /dev/null
done

mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -F "$t/resources.ap_"

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.eltevex.awesomestatus
END
