#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has
#   - written the AAR file lists target/aars-main.txt (compile+runtime) and target/aars-test.txt (all scopes)
# It does the part of the Android Gradle plugin that a JVM unit-test build needs:
#   1. unzip each AAR once into target/aars/<artifactId>-<version>/ and adapt its res/ to aapt v1
#   2. expand the AARs' classes.jar (+ libs/*.jar) into target/classes (main AARs) or
#      target/test-classes (test-only AARs): Maven puts both dirs on its class paths
#   3. aapt: src/main/res + every AAR's res/ -> target/android/resources.ap_, and R.java for the
#      manifest package, for each package named in $2 and for every AAR package (same ids in all)
#   4. tell Robolectric where apk + manifest are: target/test-classes/com/android/tools/test_config.properties
#   5. target/included-src: a symlink per src/main/java file that build/sources.txt names (see there),
#      plus all of stubs/; the pom makes it the only source root of kotlinc and javac
# Args: <basedir> [comma-separated extra R packages] [source list; "-": the whole tree]
# Env: AAPT (default: aapt), ANDROID_FRAMEWORK_APK (default: Debian's framework-res.apk)
set -euo pipefail; shopt -s inherit_errexit
trap 'echo "android-prepare.sh: failed at line $LINENO" >&2' ERR
cd "$1"; EXTRA=${2:-}
T=target
AAPT=${AAPT:-aapt}
MANIFEST=src/main/AndroidManifest.xml
APP_RES=src/main/res
APP_ASSETS=src/main/assets

# aapt can't read android-all's jar: its -I is Debian's framework-res.apk (API 29). So AAR resources
# may not use API 30+ platform resources (android:lStar, @android:color/system_*): sanitize_res rewrites them.
FRAMEWORK=${ANDROID_FRAMEWORK_APK:-/usr/share/android-framework-res/framework-res.apk}
command -v "$AAPT" >/dev/null || { echo "android-prepare.sh: '$AAPT' not found: apt-get install -y aapt" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "android-prepare.sh: $FRAMEWORK not found: apt-get install -y android-framework-res" >&2; exit 1; }

# AAR res/ is written for aapt2; make it acceptable to aapt v1:
#  <id name=x/> -> <item type="id" name=x/>; no format= on android:* attrs (constraintlayout);
#  <dimen>30%</dimen> -> <item type="dimen" format="fraction">; "@id/x" -> "@+id/x" outside values/
#  (forward references); <macro name=x>v</macro> (material >= 1.8): @macro/x -> v, macro dropped
sanitize_res() {
  local res=$1 sedf
  [ -d "$res" ] || return 0
  find "$res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -E -i \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e '/<attr [^>]*name="android:/ s# format="[^"]*"##' \
    -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
    -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#'
  find "$res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r grep -lZ '"@id/' \
    | xargs -0 -r sed -i 's#"@id/#"@+id/#g' || true
  # API 30+ platform resources that framework-res.apk (API 29) lacks: android:lStar (core >= 1.7; the attr is
  # renamed above, so R.styleable.ColorStateListItem_android_lStar, which core reads, stays) and the
  # @android:color/system_* palette (material >= 1.6, values-v31): dropped / a plain grey
  find "$res" -name '*.xml' -print0 | xargs -0 -r grep -lZE 'android:lStar=|@android:color/system_' \
    | xargs -0 -r sed -E -i -e 's# android:lStar="[^"]*"##g' -e 's#@android:color/system_[a-z_0-9]+#\#ff808080#g' || true
  if grep -rqs '<macro ' "$res"/values*; then
    sedf=$(mktemp)
    cat "$res"/values*/*.xml | sed -nE 's#.*<macro name="([^"]+)">([^<]*)</macro>.*#s~@macro/\1([^A-Za-z0-9_]|$)~\2\\1~g#p' > "$sedf"
    find "$res" -name '*.xml' -print0 | xargs -0 -r grep -lZ '@macro/' | xargs -0 -r sed -E -i -f "$sedf" || true
    find "$res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i '/<macro name=/d'
    rm -f "$sedf"
  fi
}

# A few AARs (ARouter, vLayout) were built against the old support library, which the code calls in its
# AndroidX form: rewrite their classes' references as Android's jetifier does (rules: build/jetify.rules;
# the tool, jarjar, is put into target/tools by the pom). Annotation-only references are left alone.
jetify() {
  local j=$1 n
  n=$(unzip -p "$j" '*.class' 2>/dev/null | grep -acE 'android/support/v[47]/' || true)
  [ "${n:-0}" -gt 0 ] || return 0
  java -cp "$T/tools/*" org.pantsbuild.jarjar.Main process build/jetify.rules "$j" "$j.jetified"
  mv "$j.jetified" "$j"
}

# Some AARs were shrunk without preverification: their Java 7 classes (version 51) carry no stack
# maps, which the JVM's verifier demands from version 51 on. Marked version 50 (Java 6: the same bytecode
# less invokedynamic, which such classes don't use), they are verified by type inference, as Java 6 classes are.
unframed_to_java6() {
  python3 - "$1" <<'EOF'
import shutil, sys, zipfile
jar = sys.argv[1]
with zipfile.ZipFile(jar) as z:
    entries = [(i, z.read(i)) for i in z.infolist()]
marked = 0
for n, (i, d) in enumerate(entries):
    if i.filename.endswith('.class') and d[6:8] == b'\x00\x33' and b'StackMapTable' not in d and b'BootstrapMethods' not in d:
        entries[n] = (i, d[:6] + b'\x00\x32' + d[8:])
        marked += 1
if marked:
    with zipfile.ZipFile(jar + '.java6', 'w', zipfile.ZIP_DEFLATED) as z:
        for i, d in entries:
            z.writestr(i, d)
    shutil.move(jar + '.java6', jar)
EOF
}

# unzip one AAR (once per version)
unpack_aar() {
  local aar=$1 dir=$T/aars/$(basename "$1" .aar)
  if [ ! -f "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qq -o "$aar" -d "$dir" -x 'jni/*' 2>/dev/null   # no native libraries: of no use on the JVM
    sanitize_res "$dir/res"
    rm -f "$dir"/libs/*-javadoc.jar
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$j" ] || continue
      if unzip -Z1 "$j" >/dev/null 2>&1; then jetify "$j"; unframed_to_java6 "$j"; else rm -f "$j"; fi   # Agora's classes.jar is empty
    done
    touch "$dir/.unpacked"
  fi
  echo "$dir"
}

# expand the classes of the AARs listed in $1 (minus those in $3) into class dir $2; prints AAR dirs.
# A list of what was expanded, and of the sources selected ($4), is kept in $2/META-INF/aar-classes.list:
# if it differs, $2 is wiped first (javac/kotlinc refill it), so no class of a replaced AAR version stays
# behind, nor one of a source file no longer selected (kotlinc never deletes classes).
expand_classes() {
  local list=$1 dest=$2 skip=$3 aars stamp dir j m
  aars=$(tr ':' '\n' < "$list" | grep -v '^$' | grep -vxF -f <(tr ':' '\n' < "$skip"; printf '\n/nonexistent\n') || true)
  stamp=$aars$'\n'$(cat "${4:-/dev/null}")
  if [ "$(cat "$dest/META-INF/aar-classes.list" 2>/dev/null)" != "$stamp" ]; then
    rm -rf "$dest"; mkdir -p "$dest/META-INF"
    for aar in $aars; do
      dir=$(unpack_aar "$aar")
      for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$j" ] || continue
        unzip -qq -o "$j" -d "$dest"
        # kotlinc finds top-level functions through META-INF/*.kotlin_module: keep one per AAR
        # even when two AARs use the same module file name
        for m in $(unzip -Z1 "$j" | grep '^META-INF/[^/]*\.kotlin_module$' || true); do
          mv "$dest/$m" "$dest/META-INF/$(basename "$dir")--$(basename "$m")"
        done
      done
    done
    rm -rf "$dest/META-INF/MANIFEST.MF" "$dest/module-info.class" "$dest/META-INF/versions"
    echo "$stamp" > "$dest/META-INF/aar-classes.list"
  fi
  for aar in $aars; do unpack_aar "$aar"; done
}

# ---- sources: only the files build/sources.txt names are compiled -----------
# Lines: a file, a folder (taken whole) or a glob (* within a folder, ** across folders), relative to
# src/main/java; '!' first takes matches out again; '#' comments. No list: all of src/main/java.
SRC=src/main/java; LIST=${3:-build/sources.txt}; INC=$T/included-src
select_sources() {   # $1: + or !   prints the .java/.kt files that the list's lines of that kind match
  local kind=$1 line
  if [ ! -f "$LIST" ]; then [ "$kind" = '!' ] || (cd "$SRC" && find . -type f \( -name '*.java' -o -name '*.kt' \)); return 0; fi
  sed -e 's/#.*//' -e 's/^[[:space:]]*//' -e 's/[[:space:]]*$//' -e '/^$/d' -e '/^!stubs\//d' "$LIST" | while read -r line; do
    case $line in '!'*) [ "$kind" = '!' ] || continue; line=${line#!} ;; *) [ "$kind" = + ] || continue ;; esac
    (cd "$SRC"; shopt -s globstar nullglob; set -- ${line#"$SRC"/}
     [ $# -gt 0 ] && [ -e "$1" ] || { echo "android-prepare.sh: $LIST: '$line' matches nothing in $SRC" >&2; exit 1; }
     find "$@" -type f \( -name '*.java' -o -name '*.kt' \))
  done
}
# the decompiled R tables (R.java, R$type.java) stay out: aapt writes R, and its numbers are in values/public.xml
select_sources + | sed 's#^\./##' | { grep -Ev '(^|/)R(\$[a-z]+)?\.java$' || true; } | LC_ALL=C sort -u > $T/sources-in.txt
select_sources '!' | sed 's#^\./##' | LC_ALL=C sort -u > $T/sources-out.txt
rm -rf "$INC"   # mirror src/main/java as symlinks, then drop all that is not selected
if [ -d "$SRC" ]; then cp -rs "$PWD/$SRC" "$INC"; else mkdir -p "$INC"; fi
LC_ALL=C comm -23 $T/sources-in.txt $T/sources-out.txt > $T/sources-selected.txt
(cd "$INC" && find . ! -type d | sed 's#^\./##' | LC_ALL=C sort | LC_ALL=C comm -23 - ../sources-selected.txt \
   | tr '\n' '\0' | xargs -0 -r rm -f && find . -mindepth 1 -type d -empty -delete)
echo "android-prepare.sh: compiling $(wc -l < $T/sources-selected.txt) source files of $SRC ($([ -f "$LIST" ] || echo "no ")$LIST)"
# stubs/ (stand-ins of outside libraries Maven Central doesn't serve) is always compiled, but for the
# folders that a list line '!stubs/<folder>' keeps out until the project code they call compiles
if [ -d stubs ]; then
  cp -rs "$PWD/stubs/." "$INC/"
  STUBS_OUT=$([ -f "$LIST" ] && sed -n 's#^!stubs/\([^[:space:]#]*\).*#\1#p' "$LIST" || true)
  for x in $STUBS_OUT; do rm -rf "${INC:?}/$x"; done
  (cd stubs && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./#stubs/#' | LC_ALL=C sort \
     | { grep -Ev "^stubs/($(echo $STUBS_OUT | tr ' ' '|'))/" || true; }) >> $T/sources-selected.txt
fi

mkdir -p $T/aars
MAIN_DIRS=$(expand_classes $T/aars-main.txt $T/classes /dev/null $T/sources-selected.txt)
expand_classes $T/aars-test.txt $T/test-classes $T/aars-main.txt > /dev/null   # androidx.test:monitor, ...

# ---- resources -------------------------------------------------------------
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n1; }
RES_ARGS=(-S "$APP_RES"); ASSET_ARGS=(); PKGS=()
[ -d "$APP_ASSETS" ] && ASSET_ARGS+=(-A "$APP_ASSETS")
for d in $MAIN_DIRS; do
  [ -d "$d/res" ] && RES_ARGS+=(-S "$d/res")
  [ -d "$d/assets" ] && ASSET_ARGS+=(-A "$d/assets")
  [ -s "$d/R.txt" ] && PKGS+=("$(pkg_of "$d/AndroidManifest.xml")")
done
IFS=',' read -ra X <<< "$EXTRA"; PKGS+=("${X[@]}")
EXTRA_PKGS=$(printf '%s\n' "${PKGS[@]}" | grep -v '^$' | sort -u | paste -sd:)

OUT=$T/android; GEN=$T/generated-sources/r; STAMP=$OUT/aapt.cmd
CMD=("$AAPT" package -f -m --auto-add-overlay --no-version-vectors -M "$MANIFEST" -I "$FRAMEWORK"
     "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" -J "$GEN" --extra-packages "$EXTRA_PKGS" -F "$OUT/resources.ap_")
# re-run aapt only if its command line or an input changed
if [ "$(cat "$STAMP" 2>/dev/null)" != "${CMD[*]}" ] || \
   [ -n "$(find "$APP_RES" "$MANIFEST" $(ls -d "$APP_ASSETS" 2>/dev/null) -newer "$STAMP" -print -quit)" ]; then
  rm -rf "$GEN" "$STAMP"; mkdir -p "$GEN" "$OUT"
  "${CMD[@]}"
  echo "${CMD[*]}" > "$STAMP"
fi

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$PWD/$OUT/resources.ap_
android_custom_package=$(pkg_of "$MANIFEST")
EOF
