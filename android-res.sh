#!/bin/sh
# Run by exec-maven-plugin in generate-sources, after dependency:build-classpath wrote target/aars.txt.
# Unpacks every AAR, puts its classes on the classpath (target/classes), compiles app + library
# resources with aapt v1 into R.java files + target/resources.ap_, and points Robolectric at them.
set -eu
B=$1; T=$B/target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aars" "$T/generated-sources/r"
mkdir -p "$T/aars" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
S=""; i=0
for aar in $(tr ':' ' ' < "$T/aars.txt"); do
  i=$((i+1)); d=$T/aars/$i-$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  if [ -d "$d/res" ]; then
    # aapt v1 knows no <id name=../> (lifecycle 2.3, savedstate 1.1) and rejects a format on
    # android: attrs in declare-styleable (constraintlayout 2.x)
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
      -e 's/<attr name="\(android:[^"]*\)" format="[^"]*"/<attr name="\1"/g' {} +
    # aapt v1 rejects @id/x used before the @+id/x that declares it (material 1.4 layouts)
    find "$d/res" -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    S="$S -S $d/res"
  fi
done
# R classes only for the packages whose R the library bytecode references (halves compile time)
P=$(for j in "$T"/aars/*/classes.jar "$T"/aars/*/libs/*.jar; do [ -f "$j" ] && unzip -p "$j"; done |
  grep -aoE '[A-Za-z0-9_/]+/R\$[a-z]+' | sed 's#/R\$.*##' | grep -vx android | sort -u | tr / . | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" -I "$FW" \
  -S "$B/src/main/res" $S \
  --extra-packages "$P" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
# Robolectric's build-system API: it reads this from the test classpath
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=app.bravitia
EOP
