#!/usr/bin/env bash
# Maven-only Android glue, run by exec-maven-plugin in generate-sources (see pom.xml):
#   1. unpack every AAR Maven resolved: classes.jar (+ libs/*.jar) into target/classes
#      (test-only AARs into target/test-classes), res/ + AndroidManifest.xml + R.txt into WORK_DIR;
#   2. aapt (Debian's aapt 1) links app res + all AAR res against framework-res.apk (API 29):
#      R.java for the app package, the resources apk Robolectric loads, and R.txt;
#   3. an R.java for every AAR package, holding the symbols of that AAR's R.txt with the app's ids.
#
# Inputs (environment, set by the pom):
#   MAIN_AARS / TEST_AARS  files written by dependency:build-classpath (includeTypes=aar):
#                          ':'-separated AAR paths in Maven's resolution order
#   CLASSES_DIR            main AAR classes go here (target/classes)
#   TEST_CLASSES_DIR       test/runtime-scope AAR classes go here (target/test-classes)
#   MANIFEST RES_DIR       the app's AndroidManifest.xml and res/
#   FRAMEWORK_RES AAPT     Debian's framework-res.apk (API 29) and aapt
#   GEN_DIR                generated R.java files (a source root, added by build-helper)
#   RESOURCE_APK           compiled resources apk for Robolectric (binary resources mode)
#   WORK_DIR               scratch (unpacked AARs, R.txt, framework attr list)
#   ASSETS_DIR             the app's assets (passed to aapt when present)
#   EXTRA_R                ':'-separated R packages that the sources import and no AAR names (every symbol)
set -euo pipefail

: "${AAPT:=aapt}" "${EXTRA_R:=}"
for v in MAIN_AARS TEST_AARS CLASSES_DIR TEST_CLASSES_DIR MANIFEST RES_DIR FRAMEWORK_RES GEN_DIR RESOURCE_APK WORK_DIR; do
  [ -n "${!v:-}" ] || { echo "android-aar.sh: $v is not set" >&2; exit 2; }
done
if ! command -v "$AAPT" >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "android-aar.sh: need '$AAPT' and $FRAMEWORK_RES: apt-get install -y aapt android-framework-res" >&2
  exit 2
fi
self="${BASH_SOURCE[0]}"
mkdir -p "$WORK_DIR/aar" "$CLASSES_DIR" "$TEST_CLASSES_DIR" "$GEN_DIR"

# unzip exits 11 when one of several name patterns matched nothing: that's fine here.
unzip_some() {
  local err rc=0
  err=$(unzip -qq -o "$@" 2>&1 >/dev/null) || rc=$?
  if [ "$rc" -ne 0 ] && [ "$rc" -ne 11 ]; then echo "$err" >&2; return "$rc"; fi
}

# Attribute names that the framework-res.apk aapt links against defines.
export FW_ATTRS="$WORK_DIR/framework-attrs.txt"
if [ ! -s "$FW_ATTRS" ] || [ "$FRAMEWORK_RES" -nt "$FW_ATTRS" ]; then
  "$AAPT" dump resources "$FRAMEWORK_RES" 2>/dev/null \
    | grep -oE ' android:attr/[A-Za-z0-9_]+' | cut -d/ -f2 | sort -u > "$FW_ATTRS"
fi

# AARs are built with aapt2 against a newer framework; aapt 1 + API-29 framework-res reject a few
# things in them. Rewrite the unpacked copy (never the app's own res/):
#  - <id name="x"/>                        -> <item type="id" name="x"/>  (aapt1: "Found tag id where item is expected")
#  - <attr name="android:x" format="f"/>   -> <attr name="android:x"/>    (aapt1: "Attribute android:x has already been defined")
#  - "@id/x" in layouts, menus, xml/       -> "@+id/x"                    (aapt1: no forward references to ids)
#  - <dimen name="x">30%</dimen>           -> <item type="dimen" format="fraction">  (material >= 1.5)
#  - <attr name="android:x"/> where the API-29 framework has no x         -> dropped (android:lStar, core >= 1.7)
#  - res/*-v30 .. -v99 folders (they use API 30+ framework resources)    -> dropped (material >= 1.5: values-v31)
aapt1_compat() {
  [ -d "$1" ] || return 0
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -E -i \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e \
    'BEGIN { open(my $f, "<", $ENV{FW_ATTRS}) or die "$ENV{FW_ATTRS}: $!"; while (<$f>) { chomp; $ok{$_} = 1 } }
     s{<attr name="android:(\w+)"\s*/>}{exists $ok{$1} ? $& : ""}ge'
  find "$1" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  find "$1" -mindepth 1 -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
}

lib_dirs=()
# unpack_aar AAR CLASSES_DEST: unpacks once (stamp; redone when the AAR or this script is newer)
unpack_aar() {
  local aar=$1 dest=$2
  local ver_dir art_dir grp_dir key dir stamp j e
  ver_dir=$(dirname "$aar"); art_dir=$(dirname "$ver_dir"); grp_dir=$(dirname "$art_dir")
  key="$(basename "$grp_dir")_$(basename "$aar" .aar)"       # e.g. appcompat_appcompat-1.3.1
  dir="$WORK_DIR/aar/$key"
  stamp="$dest/META-INF/aar-unpacked/$key"                     # in the classes dir: a wiped dir re-unpacks
  if [ ! -f "$stamp" ] || [ "$aar" -nt "$stamp" ] || [ "$self" -nt "$stamp" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip_some "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'assets/*' 'AndroidManifest.xml' 'R.txt' -d "$dir"
    aapt1_compat "$dir/res"
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$j" ] || continue
      # keep META-INF/*.kotlin_module (kotlinc needs them to see top-level/extension functions);
      # append META-INF/services/* instead of letting one AAR's file overwrite another's
      unzip_some "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' \
        'META-INF/services/*' 'module-info.class' 'META-INF/versions/*/module-info.class' -d "$dest"
      while IFS= read -r e; do
        [ -n "$e" ] && [ "${e%/}" = "$e" ] || continue
        mkdir -p "$dest/$(dirname "$e")"; unzip -p "$j" "$e" >> "$dest/$e"; echo >> "$dest/$e"
      done < <(unzip -Z1 "$j" 'META-INF/services/*' 2>/dev/null || true)
    done
    mkdir -p "$(dirname "$stamp")"; touch "$stamp"
  fi
  lib_dirs+=("$dir")
}

# The list file has no trailing newline: add one, or `read` drops the last AAR.
read_list() { [ -s "$1" ] || return 0; { tr ':' '\n' < "$1"; echo; } | sed '/^$/d'; }

while IFS= read -r aar; do unpack_aar "$aar" "$CLASSES_DIR"; done < <(read_list "$MAIN_AARS")
while IFS= read -r aar; do unpack_aar "$aar" "$TEST_CLASSES_DIR"; done < <(read_list "$TEST_AARS")

# ---- aapt -------------------------------------------------------------------------------
manifest_pkg() { grep -o 'package="[^"]*"' "$1" | head -1 | cut -d'"' -f2; }
app_pkg=$(manifest_pkg "$MANIFEST")

# -S order = priority, first wins: the app's res, then AARs in Maven's order (consumers before deps)
res_args=(-S "$RES_DIR")
declare -A pkg_txts=()   # library package -> its AARs' R.txt files (ALL = no R.txt: every symbol)
for d in "${lib_dirs[@]}"; do
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(manifest_pkg "$d/AndroidManifest.xml")
  [ -n "$p" ] && [ "$p" != "$app_pkg" ] || continue
  pkg_txts[$p]+="${pkg_txts[$p]:+ }$([ -f "$d/R.txt" ] && echo "$d/R.txt" || echo ALL)"
done
for p in ${EXTRA_R//:/ }; do pkg_txts[$p]=ALL; done
asset_args=(); [ -d "${ASSETS_DIR:-}" ] && asset_args=(-A "$ASSETS_DIR")

# awk: R.java for one library package = the symbols of its R.txt file(s), with the ids of the
# app's R.txt (what the Android Gradle plugin does). First file = the app's R.txt.
R_FROM_TXT='
  FNR == NR { sym[$2 " " $3] = $0; next }
  { k = $2 " " $3
    if (k in seen) next
    if (k in sym) line = sym[k]
    else {
      # index of an android: attr dropped above (ColorStateListItem_android_lStar): alias it to
      # the same-named app attr (ColorStateListItem_lStar) if any; else leave the symbol out
      twin = $3; sub(/_android_/, "_", twin)
      if ($2 == "styleable" && $3 ~ /_android_/ && (("styleable " twin) in sym)) {
        split(sym["styleable " twin], f, " "); line = "int styleable " $3 " " f[4]
      } else { missing++; next }
    }
    seen[k] = 1; t = $2
    if (!(t in cnt)) order[++nt] = t
    ent[t, ++cnt[t]] = line }
  END {
    print "/* Generated by tools/android-aar.sh from R.txt. */"
    print "package " pkg ";"
    print "public final class R {"
    print "  private R() {}"
    for (i = 1; i <= nt; i++) {
      t = order[i]
      print "  public static final class " t " {"
      print "    private " t "() {}"
      for (j = 1; j <= cnt[t]; j++) {
        split(ent[t, j], f, " "); line = ent[t, j]
        if (f[1] == "int[]") {
          sub(/^int\[\] [^ ]+ [^ ]+ \{ */, "", line); sub(/ *\} *$/, "", line)
          print "    public static final int[] " f[3] " = { " line " };"
        } else {
          print "    public static final int " f[3] " = " f[4] ";"
        }
      }
      print "  }"
    }
    print "}"
    if (missing) printf "  R for %s: %d R.txt symbols not among the linked resources (gone from a newer dependency, or dropped by aapt1_compat): left out\n", pkg, missing > "/dev/stderr"
  }'

# Skip all of this when nothing changed (keeps R.java timestamps: no needless recompiles).
inputs_newer() {
  [ -f "$RESOURCE_APK" ] || return 0
  [ -n "$(ls -A "$GEN_DIR" 2>/dev/null)" ] || return 0
  [ -n "$(find "$MANIFEST" "$RES_DIR" ${ASSETS_DIR:+"$ASSETS_DIR"} "$MAIN_AARS" "$TEST_AARS" "$self" -newer "$RESOURCE_APK" -print -quit 2>/dev/null)" ]
}
if ! inputs_newer; then
  echo "aapt: up to date"
  exit 0
fi

tmp_gen="$WORK_DIR/r-tmp"; rm -rf "$tmp_gen"; mkdir -p "$tmp_gen" "$(dirname "$RESOURCE_APK")"
echo "aapt: ${#lib_dirs[@]} AARs, $(( ${#res_args[@]} / 2 )) res dirs; R for $app_pkg + ${#pkg_txts[@]} library packages"
"$AAPT" package -f -m --no-crunch --auto-add-overlay \
  -M "$MANIFEST" "${res_args[@]}" \
  -I "$FRAMEWORK_RES" \
  "${asset_args[@]}" \
  -J "$tmp_gen" --output-text-symbols "$WORK_DIR" -F "$RESOURCE_APK.tmp"
for p in "${!pkg_txts[@]}"; do
  txts=()
  for t in ${pkg_txts[$p]}; do if [ "$t" = ALL ]; then txts+=("$WORK_DIR/R.txt"); else txts+=("$t"); fi; done
  out="$tmp_gen/${p//.//}/R.java"; mkdir -p "$(dirname "$out")"
  awk -v pkg="$p" "$R_FROM_TXT" "$WORK_DIR/R.txt" "${txts[@]}" > "$out"
done
mv -f "$RESOURCE_APK.tmp" "$RESOURCE_APK"
rm -rf "$GEN_DIR"; mv "$tmp_gen" "$GEN_DIR"
