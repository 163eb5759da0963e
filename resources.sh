#!/bin/sh
set -e
mkdir -p target/aar target/r
res= packages=
for aar in target/dependency/*.aar; do
    dir=target/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    unzip -qo "$dir/classes.jar" -d target/classes
    if [ -d "$dir/res/values" ]; then
        res="$res -S $dir/res"
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res -J target/r \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${packages#:}" -F target/resources.apk
javac -d target/classes $(find target/r -name R.java)
