#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources) after maven-dependency-plugin copied the AARs to target/aar.
#  1. unpacks each AAR; its classes.jar and libs/*.jar go into target/aar-classes (kotlinc reads
#     them there) and into target/classes, the first entry of every class path Maven builds;
#  2. aapt (1) compiles the app's res + every AAR's res against the API 29 framework into
#     target/resources.ap_ (the resource APK Robolectric loads) and R.java for the app package and
#     for each AAR package that has an R.txt; the R classes are compiled with them.
# Needs: apt-get install aapt android-framework-res unzip
set -euo pipefail
pkg=$1; t=target
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
rm -rf $t/aar-x $t/aar-classes $t/res $t/generated-sources/r; mkdir -p $t/aar-x $t/aar-classes $t/classes $t/generated-sources/r

# Rewrites a res dir (in place) into what aapt 1 accepts; aapt2-era sources and AARs use:
#  res/navigation (aapt 1 has no such type: moved to xml/), @id/x before x is declared (-> @+id/x),
#  <id name=".."/> in values (-> <item type="id">), format="" on android: attrs in declare-styleable.
fix_res() {
  local n x
  for n in "$1"/navigation*; do
    if [ -d "$n" ]; then x=$1/xml${n##*/navigation}; mkdir -p "$x"; mv "$n"/* "$x"/; rmdir "$n"; fi
  done
  find "$1" -name '*.xml' -not -path '*/values*' -print0 |
    xargs -0 -r sed -i 's#"@navigation/#"@xml/#g; s#"@id/#"@+id/#g'
  find "$1" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -pi -e '
    s{<id name=("[^"]*")\s*/>}{<item type="id" name=$1/>}g;
    s{<attr format="[^"]*" (name="android:[^"]*")}{<attr $1}g;
    s{<attr (name="android:[^"]*") format="[^"]*"}{<attr $1}g;'
}

cp -r src/main/res $t/res; fix_res $t/res
res=(-S $t/res); pkgs=()
for aar in $t/aar/*.aar; do
  d=$t/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $t/aar-classes; fi
  done
  if [ -d "$d/res" ]; then fix_res "$d/res"; res+=(-S "$d/res"); fi
  p=$(grep -o ' package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -s "$d/R.txt" ] && [ -n "$p" ] && [ "$p" != "$pkg" ]; then pkgs+=("$p"); fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F $t/resources.ap_
javac -nowarn -encoding UTF-8 -d $t/aar-classes $(find $t/generated-sources/r -name R.java)
cp -r $t/aar-classes/. $t/classes/
