#!/usr/bin/env bash
# Android pre-compile step, run by Maven (exec-maven-plugin, phase generate-sources).
#  1. AAR classes:   classes.jar (+ libs/*.jar) of every AAR that Maven copied to target/aars/
#                    is unzipped into target/classes (compile+runtime AARs) or
#                    target/test-classes (test-only AARs, e.g. androidx.test:monitor).
#                    Both directories are on the class path of kapt, kotlinc, javac and surefire.
#  2. Resources:     app res + the res/ of every AAR -> aapt (v1, Debian) -> target/android/resources.ap_
#                    + R.java for every library package (target/generated-sources/aapt).
#                    The app's own hand-written R.java keeps its ids: values/public.xml is generated from it
#                    for the resources that exist; ids aapt v1 cannot pin (type 0x01) take aapt's values.
#  3. Robolectric:   target/test-classes/com/android/tools/test_config.properties
# Usage: android-prepare.sh <app package>
set -euo pipefail
PKG="$1"
BASE="$(cd "$(dirname "$0")/.." && pwd)"
T="$BASE/target"
SRC="$BASE/src/main/java"
FRAMEWORK_RES="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
MIN_SDK=24

command -v aapt >/dev/null && [ -f "$FRAMEWORK_RES" ] || {
  echo "android-prepare: needs Debian's aapt and framework-res: apt-get install -y aapt android-framework-res" >&2; exit 1; }

# ---------------------------------------------------------------- 1. AAR classes
X="$T/aars/exploded"
# start from empty class dirs: classes of an earlier build left in target/classes (which is on kapt's
# class path here) make Hilt skip the root ("processed root sentinel"): no DaggerApp_HiltComponents_SingletonC
rm -rf "$T/classes" "$T/test-classes"
mkdir -p "$X" "$T/classes" "$T/test-classes"
for aar in "$T"/aars/all/*.aar; do
  name="$(basename "$aar" .aar)"
  if [ -f "$T/aars/main/$name.aar" ]; then dest="$T/classes"; else dest="$T/test-classes"; fi
  if [ ! -f "$X/$name/.done" ] || [ "$aar" -nt "$X/$name/.done" ]; then
    rm -rf "${X:?}/$name"; mkdir -p "$X/$name"
    unzip -qo "$aar" -d "$X/$name"
    touch "$X/$name/.done"
  fi
  for jar in "$X/$name/classes.jar" "$X/$name"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$dest"; fi
  done
done

# ---------------------------------------------------------------- 2. resources
A="$T/android"
APP_R="$SRC/${PKG//.//}/R.java"
rm -rf "$A" "$T/generated-sources/aapt"
mkdir -p "$A/res-libs" "$T/generated-sources/aapt"
cp -r "$BASE/src/main/res" "$A/res-app"
mkdir -p "$A/res-app/values"

# library res: copies, in dependency order as Maven lists them
EXTRA_PACKAGES=()
RES_ARGS=(-S "$A/res-app")
i=100
for aar in "$T"/aars/main/*.aar; do
  name="$(basename "$aar" .aar)"; d="$X/$name"
  pkg="$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  if [ -s "$d/R.txt" ] && [ -n "$pkg" ]; then EXTRA_PACKAGES+=("$pkg"); fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  i=$((i+1)); r="$A/res-libs/$i-$name"
  cp -r "$d/res" "$r"
  RES_ARGS+=(-S "$r")
done
# make the AAR res acceptable to aapt v1 + API 29 framework-res (see build/AarResFix.java)
aapt dump resources "$FRAMEWORK_RES" | sed -nE 's/^ +spec resource 0x[0-9a-f]+ android:([a-z]+\/[^:]+):.*/\1/p' > "$A/framework-names.txt"
java "$BASE/build/AarResFix.java" "$A/framework-names.txt" "$A/res-app" "$A"/res-libs/*

EXTRA=$(printf '%s\n' "${EXTRA_PACKAGES[@]}" | grep -vx "$PKG" | sort -u | paste -sd: -)

# manifest: the app's, with the package that aapt and Robolectric need
cp "$BASE/src/main/AndroidManifest.xml" "$A/AndroidManifest.xml"
mkdir -p "$A/assets"; [ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$A/assets/"

run_aapt() { # $1: R.java output dir; the rest: extra aapt arguments
  local out="$1"; shift; mkdir -p "$out"
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    --min-sdk-version "$MIN_SDK" --target-sdk-version 34 \
    -M "$A/AndroidManifest.xml" -I "$FRAMEWORK_RES" "${RES_ARGS[@]}" -A "$A/assets" \
    --extra-packages "$EXTRA" -J "$out" "$@"
}
# R fields as "type/name value" lines (decimal), styleable skipped
rvalues() { awk 'function hex(s,  i, v) { v = 0; s = tolower(substr(s, 3))
    for (i = 1; i <= length(s); i++) v = v * 16 + index("0123456789abcdef", substr(s, i, 1)) - 1; return v }
  /public static final class/ { type = $5 }
  type != "styleable" && /public static (final )?int [A-Za-z0-9_]+ *= *-?(0x)?[0-9a-f]+ *;/ {
    line = $0; sub(/.*static (final )?int /, "", line); split(line, kv, /[ =;]+/); v = kv[2]
    if (v ~ /^0x/) v = hex(v); print type "/" kv[1], v + 0 }' "$1" | sort; }

# pass 1, without public.xml: which resources of the hand-written app R exist in res/
run_aapt "$A/pass1"
rvalues "$A/pass1/${PKG//.//}/R.java" | cut -d' ' -f1 > "$A/defined.txt"
# values/public.xml pins the hand-written ids of the resources that exist. aapt v1 keeps attr as type
# 0x01 ("First type is not attr!" otherwise), so ids of type 0x01 (R.anim here) cannot be pinned.
rvalues "$APP_R" | while read -r key v; do
  grep -qx "$key" "$A/defined.txt" || { echo "$key" >> "$A/absent.txt"; continue; }
  if [ $(( (v >> 16) & 255 )) -eq 1 ]; then echo "$key" >> "$A/unpinnable.txt"; continue; fi
  printf '  <public type="%s" name="%s" id="0x%08x"/>\n' "${key%%/*}" "${key#*/}" "$v"
done > "$A/public.tmp.xml"
[ -s "$A/unpinnable.txt" ] && echo "android-prepare: aapt v1 keeps attr as type 0x01, these ids take aapt's values: $(paste -sd' ' "$A/unpinnable.txt")"
[ -s "$A/absent.txt" ] && echo "android-prepare: $(wc -l < "$A/absent.txt") ids of the hand-written R have no resource in src/main/res (listed in target/android/absent.txt)"
# R field names have "." replaced by "_" (style Theme.X -> Theme_X): restore the real names
grep -rhoE '<style name="[^"]+"' "$BASE/src/main/res" | sed -E 's/<style name="([^"]+)"/\1/' | { grep '\.' || true; } |
  while read -r real; do echo "s/type=\"style\" name=\"${real//./_}\"/type=\"style\" name=\"$real\"/"; done > "$A/style-names.sed"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'; sed -f "$A/style-names.sed" "$A/public.tmp.xml"; echo '</resources>'; } > "$A/res-app/values/public.xml"

# aapt v1 wants a pinned id defined in values, "@+id/x" in a layout is not enough
sed -nE 's#.*<public type="id" name="([^"]+)".*#  <item type="id" name="\1"/>#p' "$A/res-app/values/public.xml" |
  { echo '<?xml version="1.0" encoding="utf-8"?><resources>'; cat; echo '</resources>'; } > "$A/res-app/values/pinned_ids.xml"

# pass 2, with the ids pinned
run_aapt "$T/generated-sources/aapt" -F "$A/resources.ap_"

# the hand-written app R wins over aapt's: move aapt's copy aside and compare ids
rel="${PKG//.//}/R.java"
mkdir -p "$(dirname "$A/aapt-R/$rel")"; mv "$T/generated-sources/aapt/$rel" "$A/aapt-R/$rel"
echo "android-prepare: kept src/main/java/$rel, moved aapt's copy to target/android/aapt-R"
join <(rvalues "$APP_R") <(rvalues "$A/aapt-R/$rel") | awk -v f="$rel" -v P="$A/r-patch.sed" '
  $2 != $3 && int($2 / 65536) % 256 == 1 { split($1, tn, "/"); printf "/class %s /,/}/s/ %s = %d;/ %s = %d;/\n", tn[1], tn[2], $2, tn[2], $3 > P; next }
  $2 != $3 { printf "android-prepare: ERROR: %s: %s holds 0x%08x, the resources.ap_ 0x%08x\n", f, $1, $2, $3; bad = 1 }
  END { exit bad }'
touch "$A/r-patch.sed"  # build/kapt-sources.sh applies it to the compiled copy of R.java

# ---------------------------------------------------------------- 3. Robolectric
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$A/AndroidManifest.xml
android_merged_assets=$A/assets
android_resource_apk=$A/resources.ap_
android_custom_package=$PKG
EOF
echo "android-prepare: $(ls "$T"/aars/all/*.aar | wc -l) AARs, $(( ${#RES_ARGS[@]} / 2 )) res dirs, R for ${#EXTRA_PACKAGES[@]} library packages"
