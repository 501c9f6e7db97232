#!/usr/bin/env bash
# Android resource step of the plain-Maven build. pom.xml runs it in generate-sources as
#   bash scripts/android-res.sh <project.basedir> <project.build.directory> <jetifier classpath>
# after maven-dependency-plugin:build-classpath has listed the AAR files in
# <build>/android/aar-main.txt (compile+runtime scope) and <build>/android/aar-test.txt (all scopes).
#
#  1. explodes every AAR (support-library ones jetified first, see Jetify.java) and unpacks its
#     classes.jar (+ libs/*.jar) into <build>/classes; test-only AARs (androidx.test:monitor, ...)
#     into <build>/test-classes;
#  2. rewrites the aapt2-only syntax in the library res/ that aapt v1 rejects;
#  3. pins resource ids: a <public> entry for every int field of the hand-written R.java files
#     (unless res/values/public.xml already has it), plus one per remaining resource type;
#  4. runs aapt v1 -> <build>/android/resources.ap_ (binary manifest, resources.arsc, res, assets)
#     and <build>/android/aapt/R.txt;
#  5. writes R.java for each library package (its R.txt symbols, ids from the app's R.txt) into
#     <build>/generated-sources/android-r (none for packages that have a hand-written R.java);
#  6. checks the hand-written R.java values against R.txt (ANDROID_R_CHECK=fail|warn).
#
# Environment (all optional): AAPT, ANDROID_FRAMEWORK_RES, ANDROID_MANIFEST, ANDROID_RES,
# ANDROID_ASSETS, ANDROID_JAVA_SRC (space-separated dirs searched for R.java), ANDROID_R_CHECK,
# ANDROID_EXTRA_PACKAGES (app packages that get aapt's R.java).
set -euo pipefail

basedir=$(cd "${1:?basedir}" && pwd)
build=${2:?build dir}
mkdir -p "$build" && build=$(cd "$build" && pwd)
cd "$basedir"

AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=${ANDROID_MANIFEST:-src/main/AndroidManifest.xml}
RES=${ANDROID_RES:-src/main/res}
ASSETS=${ANDROID_ASSETS:-src/main/assets}
JAVA_SRC=${ANDROID_JAVA_SRC:-src/main/java src/main/kotlin}
R_CHECK=${ANDROID_R_CHECK:-fail}
EXTRA_PACKAGES=${ANDROID_EXTRA_PACKAGES:-}

command -v "$AAPT" >/dev/null || { echo "android-res: '$AAPT' not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-res: $FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

W=$build/android
RSRC=$build/generated-sources/android-r

# up to date? (inputs: AAR lists, this script, settings, app res/manifest/assets, R.java files)
stamp=$( { cat "$W/aar-main.txt" "$W/aar-test.txt" "$0" "$basedir/scripts/Jetify.java" 2>/dev/null || true
           echo "$AAPT $FRAMEWORK_RES $MANIFEST $RES $ASSETS $JAVA_SRC $R_CHECK $EXTRA_PACKAGES"
           find "$MANIFEST" "$RES" "$ASSETS" $JAVA_SRC -type f \( -path "$RES/*" -o -path "$ASSETS/*" -o -name R.java -o -name AndroidManifest.xml \) \
             -printf '%p %s %T@\n' 2>/dev/null | sort || true; } | md5sum | cut -d' ' -f1)
if [ -f "$W/resources.ap_" ] && [ -d "$RSRC" ] && [ "$(cat "$W/stamp" 2>/dev/null)" = "$stamp" ] \
   && [ "$(cat "$build/classes/META-INF/android-res.stamp" 2>/dev/null)" = "$stamp" ]; then
  echo "android-res: up to date ($W/resources.ap_)"; exit 0
fi
rm -f "$W/stamp"
rm -rf "$W/aar" "$W/jetified" "$W/extra-res" "$W/pass1" "$W/aapt" "$W/app-res" "$RSRC"
mkdir -p "$W/aar" "$W/extra-res/values" "$W/pass1" "$W/aapt" "$RSRC" "$build/classes" "$build/test-classes"

if command -v unzip >/dev/null; then
  unpack() { unzip -qo "$1" -d "$2"; }
  has_support_refs() { [ "$(unzip -p "$1" '*.class' | grep -ac 'android/support/')" -gt 0 ]; }
else   # slower: one JVM per archive
  unpack() { mkdir -p "$2" && (cd "$2" && jar xf "$1"); }
  has_support_refs() { local t r; t=$(mktemp -d); (cd "$t" && jar xf "$1"); grep -raq 'android/support/' "$t" && r=0 || r=1; rm -rf "$t"; return $r; }
fi

list() { [ -f "$1" ] && tr ':' '\n' < "$1" | sed '/^$/d' || true; }

# ---- 1. AARs: explode (jetify support-library ones), classes on the classpath ------------------
# Support-library AARs (e.g. io.github.scwang90:refresh-layout-kernel) reference android.support.*;
# like AGP's android.enableJetifier, jetifier-processor rewrites them to androidx.* (Jetify.java;
# its classpath is the exec plugin's <classpath/>, passed as the 3rd argument).
JETIFIER_CP=${3:-}
mapfile -t main_aars < <(list "$W/aar-main.txt")
jetify_args=()
for aar in "${main_aars[@]}"; do
  name=$(basename "$aar" .aar); d=$W/aar/$name
  unpack "$aar" "$d"
  case "$aar" in */androidx/*|*/com/google/android/material/*) continue ;; esac
  if [ -f "$d/classes.jar" ] && has_support_refs "$d/classes.jar"; then
    jetify_args+=("$aar" "$W/jetified/$name.aar")
  fi
done
if [ ${#jetify_args[@]} -gt 0 ]; then
  [ -n "$JETIFIER_CP" ] || { echo "android-res: jetifier classpath (3rd argument) missing" >&2; exit 1; }
  mkdir -p "$W/jetified"
  java -cp "$JETIFIER_CP" "$basedir/scripts/Jetify.java" "${jetify_args[@]}"
  for ((i = 1; i < ${#jetify_args[@]}; i += 2)); do
    j=${jetify_args[$i]}; d=$W/aar/$(basename "$j" .aar); rm -rf "$d"; unpack "$j" "$d"
  done
fi

lib_res=()      # -S options, classpath order (a library before its dependencies = higher priority)
lib_dirs=()
declare -A seen=()
for aar in "${main_aars[@]}"; do
  name=$(basename "$aar" .aar); d=$W/aar/$name
  seen[$name]=1
  [ -f "$d/classes.jar" ] && unpack "$d/classes.jar" "$build/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unpack "$j" "$build/classes"; done
  [ -d "$d/res" ] && lib_res+=(-S "$d/res")
  lib_dirs+=("$d")
done
while read -r aar; do   # test-only AARs (androidx.test:monitor, ...): classes only
  name=$(basename "$aar" .aar)
  [ -n "${seen[$name]:-}" ] && continue
  d=$W/aar/test-$name
  unpack "$aar" "$d"
  [ -f "$d/classes.jar" ] && unpack "$d/classes.jar" "$build/test-classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unpack "$j" "$build/test-classes"; done
done < <(list "$W/aar-test.txt")
rm -f "$build/classes/META-INF/MANIFEST.MF" "$build/test-classes/META-INF/MANIFEST.MF"

# ---- 2. aapt2-only syntax -> aapt v1 --------------------------------------------------------
#  <id name="x"/>                                  -> <item type="id" name="x"/>
#  <attr name="android:alpha" format="float"/> in a declare-styleable -> drop format
#     (aapt v1: 'Attribute "android:alpha" has already been defined')
find "$W/aar" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
  s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
  s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
  s{<attr\b([^>]*)>}{ my $a=$1; $a=~s/\s+format="[^"]*"// if $a=~/name="android:/; "<attr$a>" }ge;'

# Every @+id/x of app and libraries declared in values: aapt v1 rejects forward references
# (@id/x above the @+id/x in the same layout, e.g. material 1.4) and <public type="id"> of ids
# that only a layout declares ("Public symbol id/x declared here is not defined").
{
  echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  { grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$RES" "$W/aar" --include='*.xml' 2>/dev/null || true; } \
    | sed 's/^@+id\///' | sort -u | sed 's/.*/  <item type="id" name="&"\/>/'
  echo '</resources>'
} > "$W/extra-res/values/ids.xml"

# ---- 3. id pinning ----------------------------------------------------------------------------
aapt_base=(package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FRAMEWORK_RES")
[ -d "$ASSETS" ] && assets=(-A "$ASSETS") || assets=()

# hand-written R.java files -> "package type name value" (value: 0x%08x, or {0x..,0x..} for int[])
mapfile -t rfiles < <(for s in $JAVA_SRC; do [ -d "$s" ] && find "$s" -name R.java; done)
: > "$W/aapt/handwritten-r.txt"
for f in "${rfiles[@]}"; do
  awk '
    function num(s) { gsub(/[ \t\r\n]/, "", s); if (s ~ /^0[xX][0-9a-fA-F]+$/) return tolower(s); if (s ~ /^[0-9]+$/) return sprintf("0x%08x", s); return "?" }
    function arr(name, s,   n, i, parts, out, v) {
      sub(/^[^{]*\{/, "", s); sub(/\}.*/, "", s); n = split(s, parts, ","); out = ""
      for (i = 1; i <= n; i++) { if (parts[i] ~ /^[ \t\r\n]*$/) continue; v = num(parts[i]); if (v == "?") return; out = out (out == "" ? "" : ",") v }
      print p, cls, name, "{" out "}" }
    /^[ \t]*package[ \t]/ { p = $2; sub(/;.*/, "", p) }
    inarr { buf = buf " " $0; if (index($0, "}")) { arr(aname, buf); inarr = 0 } next }
    { line = $0
      while (match(line, /class[ \t]+[A-Za-z_][A-Za-z0-9_]*/)) { c = substr(line, RSTART, RLENGTH); sub(/class[ \t]+/, "", c); cls = c; line = substr(line, RSTART + RLENGTH) }
      if (match($0, /int[ \t]*\[\][ \t]*[A-Za-z_][A-Za-z0-9_]*[ \t]*=/)) {
        aname = substr($0, RSTART, RLENGTH); sub(/^int[ \t]*\[\][ \t]*/, "", aname); sub(/[ \t]*=$/, "", aname)
        buf = substr($0, RSTART + RLENGTH); if (index(buf, "}")) arr(aname, buf); else inarr = 1; next }
      line = $0
      while (match(line, /int[ \t]+[A-Za-z_][A-Za-z0-9_]*[ \t]*=[ \t]*(0[xX][0-9a-fA-F]+|[0-9]+)/)) {
        m = substr(line, RSTART, RLENGTH); line = substr(line, RSTART + RLENGTH)
        sub(/^int[ \t]+/, "", m); n = m; sub(/[ \t]*=.*/, "", n); v = m; sub(/.*=[ \t]*/, "", v)
        print p, cls, n, num(v) } }' "$f" >> "$W/aapt/handwritten-r.txt"
done
mapfile -t own_pkgs < <(awk '{print $1}' "$W/aapt/handwritten-r.txt" | sort -u)

# pass 1: which resources exist, and of which types (app res copied without its <public> entries,
# so that an attr pin other than 0x01 cannot abort it)
cp -r "$RES" "$W/app-res"
find "$W/app-res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e 's{<public\b[^>]*/>}{}g; s{<public\b[^>]*>.*?</public>}{}gs'
"$AAPT" "${aapt_base[@]}" -S "$W/app-res" "${lib_res[@]}" -S "$W/extra-res" \
  -J "$W/pass1" --output-text-symbols "$W/pass1" > "$W/pass1/aapt.log" 2>&1 \
  || { cat "$W/pass1/aapt.log" >&2; echo "android-res: aapt (pass 1) failed" >&2; exit 1; }

# already pinned in src res: "type name id"
find "$RES" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0ne '
  while (/<public\b([^>]*)>/g) { my $a = $1; my ($t) = $a =~ /type="([^"]+)"/; my ($n) = $a =~ /name="([^"]+)"/;
    my ($i) = $a =~ /id="([^"]+)"/; print "$t $n " . lc($i) . "\n" if $t && $n && $i }' > "$W/aapt/src-public.txt"

# styles: R names "A_B" for the resource "A.B"; public.xml needs the resource's own name
{ grep -rhoE '<style[^>]*name="[^"]+"' "$RES" "${lib_res[@]/#-S/}" --include='*.xml' 2>/dev/null || true; } \
  | sed -E 's/.*name="([^"]+)"/\1/' | sort -u | awk '{ n = $0; gsub(/\./, "_", n); print n, $0 }' > "$W/aapt/style-names.txt"

awk -v OUT="$W/extra-res/values/public-generated.xml" -v LOG="$W/aapt/pins.log" -v STYLES="$W/aapt/style-names.txt" '
  function hex(s,   i, v) { v = 0; s = tolower(s); for (i = 1; i <= length(s); i++) v = v * 16 + index("0123456789abcdef", substr(s, i, 1)) - 1; return v }
  function use(t, id,   b) { b = substr(id, 5, 2); if (!(b in btype)) { btype[b] = t; nb++ } else if (btype[b] != t) { print "android-res: type byte 0x" b " used by " btype[b] " and " t > "/dev/stderr"; err = 1 } ptype[t] = 1 }
  FILENAME ~ /pass1/ { if ($2 != "styleable") { exists[$2" "$3] = 1; if (!($2 in first)) order[++nt] = $2
                        # R.txt writes a style "A.B" as A_B: pin a name without "_" where there is one
                        if (!($2 in first) || (first[$2] ~ /_/ && $3 !~ /_/)) first[$2] = $3 } next }
  FILENAME ~ /src-public/ { pinned[$1" "$2] = $3; owner[$3] = $1" "$2; use($1, $3); next }
  {   # hand-written R field: pkg type name id
    if ($2 == "styleable" || $4 ~ /^\{/) next
    k = $2" "$3
    if (!(k in exists)) { print "not in resources, not pinned: " $1 ".R." $2 "." $3 " = " $4 > LOG; miss++; next }
    if (k in pinned) { if (pinned[k] != $4) print "CONFLICT " $1 ".R." $2 "." $3 " = " $4 " but pinned " pinned[k] > LOG; next }
    if ($4 in owner) { print "CONFLICT " $1 ".R." $2 "." $3 " = " $4 " already used by " owner[$4] > LOG; next }
    if (substr($4, 5, 2) == "01" && $2 != "attr") { print "CANNOT PIN (aapt v1: type 0x01 must be attr) " $1 ".R." $2 "." $3 " = " $4 > LOG; next }
    pinned[k] = $4; owner[$4] = k; use($2, $4); gen[++ng] = k
  }
  END {
    print "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>" > OUT
    while ((getline line < STYLES) > 0) { split(line, s, " "); style[s[1]] = s[2] }
    for (i = 1; i <= ng; i++) { split(gen[i], a, " "); if (a[1] == "style" && (a[2] in style)) a[2] = style[a[2]]
      printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", a[1], a[2], pinned[gen[i]] > OUT }
    # aapt v1 aborts ("First type is not attr!") unless type 0x01 is attr or empty. Once anything
    # is pinned, every other type gets pinned after the highest type byte in use (never 0x01).
    if (("01" in btype) && btype["01"] != "attr") { print "android-res: aapt v1 needs type 0x01 to be attr (or unused), res/values public.xml puts " btype["01"] " there" > "/dev/stderr"; err = 1 }
    if (nb > 0) {
      max = 1; for (b in btype) if (hex(b) > max) max = hex(b)
      for (i = 1; i <= nt; i++) { t = order[i]; if (t in ptype) continue
        if (t == "attr" && !("01" in btype)) b = 1; else b = ++max
        printf "  <public type=\"%s\" name=\"%s\" id=\"0x7f%02x0000\"/>\n", t, first[t], b > OUT
        printf "type %s pinned at 0x7f%02x\n", t, b > LOG }
    }
    print "</resources>" > OUT
    printf "android-res: %d ids pinned from R.java, %d R.java fields have no resource (see %s)\n", ng, miss, LOG
    exit err
  }' "$W/pass1/R.txt" "$W/aapt/src-public.txt" "$W/aapt/handwritten-r.txt"
grep -hsE "^(CONFLICT|CANNOT)" "$W/aapt/pins.log" >&2 || true

# ---- 4. aapt --------------------------------------------------------------------------------
[ -n "$EXTRA_PACKAGES" ] && extra=(--extra-packages "$EXTRA_PACKAGES") || extra=()
aapt_cmd=("$AAPT" "${aapt_base[@]}" -S "$RES" "${lib_res[@]}" -S "$W/extra-res" "${assets[@]}" "${extra[@]}"
          -J "$W/aapt" --output-text-symbols "$W/aapt" -F "$W/resources.ap_")
printf '%q ' "${aapt_cmd[@]}" > "$W/aapt/command.txt"; echo >> "$W/aapt/command.txt"
"${aapt_cmd[@]}" > "$W/aapt/aapt.log" 2>&1 \
  || { cat "$W/aapt/aapt.log" >&2; echo "android-res: aapt failed, command in $W/aapt/command.txt" >&2; exit 1; }

# app packages without a hand-written R.java get aapt's (ANDROID_EXTRA_PACKAGES, ':'-separated)
for pkg in ${EXTRA_PACKAGES//:/ }; do
  mkdir -p "$RSRC/${pkg//.//}" && cp "$W/aapt/${pkg//.//}/R.java" "$RSRC/${pkg//.//}/R.java"
done

# ---- 5. R.java for library packages (not for packages with a hand-written R) --------------------
declare -A done_pkg=()
for p in "${own_pkgs[@]}"; do done_pkg[$p]=1; done
for d in "${lib_dirs[@]}"; do
  [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ -z "${done_pkg[$pkg]:-}" ] || continue
  done_pkg[$pkg]=1
  out=$RSRC/${pkg//.//}/R.java; mkdir -p "$(dirname "$out")"
  awk -v PKG="$pkg" -v LIB="$(basename "$d")" '
    NR == FNR { k=$2" "$3; if ($1 == "int[]") { v=$0; sub(/^[^{]*/, "", v); val[k]=v } else val[k]=$4; next }
    { k=$2" "$3
      if (!(k in val)) { miss++; if (miss <= 3) m = m " " k; next }
      if (!($2 in body)) types[++nt]=$2
      body[$2]=body[$2] "    public static " $1 " " $3 " = " val[k] ";\n" }
    END {
      print "// Generated by scripts/android-res.sh from " LIB "/R.txt and the app'"'"'s R.txt.\npackage " PKG ";\n\npublic final class R {\n  private R() {}"
      for (i=1; i<=nt; i++) printf "  public static final class %s {\n    private %s() {}\n%s  }\n", types[i], types[i], body[types[i]]
      print "}"
      if (miss) printf "android-res: %s: %d symbols of its R.txt are not in the resources (%s ...)\n", LIB, miss, m > "/dev/stderr" }' "$W/aapt/R.txt" "$d/R.txt" > "$out"
done

# ---- 6. hand-written R.java vs. the compiled resources ---------------------------------------------
bad=$(awk '
  function num(s) { gsub(/[ \t]/, "", s); return (s ~ /^0x/) ? tolower(s) : sprintf("0x%08x", s) }
  NR == FNR { if ($1 == "int") val[$2" "$3] = num($4)
              else { s = $0; sub(/^[^{]*\{/, "", s); sub(/\}.*/, "", s); n = split(s, a, ","); o = ""
                     for (i = 1; i <= n; i++) if (a[i] !~ /^[ \t]*$/) o = o (o == "" ? "" : ",") num(a[i])
                     val[$2" "$3] = "{" o "}" }
              next }
  { k = $2" "$3; if ((k in val) && val[k] != $4) printf "  %s.R.%s.%s = %s, resources have %s\n", $1, $2, $3, $4, val[k] }' \
  "$W/aapt/R.txt" "$W/aapt/handwritten-r.txt")
if [ -n "$bad" ]; then
  echo "android-res: hand-written R.java values that differ from the compiled resources:" >&2
  echo "$bad" | head -50 >&2
  [ "$R_CHECK" = warn ] || exit 1
fi
echo "$stamp" > "$W/stamp"; mkdir -p "$build/classes/META-INF"; echo "$stamp" > "$build/classes/META-INF/android-res.stamp"
echo "android-res: $(wc -l < "$W/aapt/handwritten-r.txt") hand-written R fields checked, ${#lib_dirs[@]} AARs, $(find "$RSRC" -name R.java | wc -l) library R classes; apk: $W/resources.ap_"
