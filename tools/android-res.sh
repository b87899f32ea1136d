#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources):
#   android-res.sh <project basedir> <project build dir>
# 1. unzips each dependency AAR (copied by maven-dependency-plugin into target/aar-files/<scope>/)
# 2. puts its classes.jar (+ libs/*.jar) into target/classes (compile/runtime scope) or target/test-classes (test scope)
# 3. runs aapt (aapt1, Debian) over app res + every AAR res: R.java for the library packages, resources apk for Robolectric
# 4. writes com/android/tools/test_config.properties for Robolectric (binary resources mode)
set -euo pipefail
BASE=$1
OUT=$2
APP_PKG=ir.zalnodor.freedom
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
GEN=$OUT/generated-sources/aapt
AARS=$OUT/aar
CLASSES=$OUT/classes
TEST_CLASSES=$OUT/test-classes

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install android-framework-res" >&2; exit 1; }

extract() { # zip destdir
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

mkdir -p "$CLASSES" "$TEST_CLASSES" "$AARS"
RES_DIRS=()
PKGS=()
for scope in compile runtime test; do
  dir=$OUT/aar-files/$scope
  [ -d "$dir" ] || continue
  for aar in $(ls "$dir"/*.aar 2>/dev/null | sort); do
    name=$(basename "$aar" .aar)
    d=$AARS/$name
    rm -rf "$d"; extract "$aar" "$d"
    dest=$CLASSES; [ "$scope" = test ] && dest=$TEST_CLASSES
    [ -f "$d/classes.jar" ] && extract "$d/classes.jar" "$dest"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && extract "$j" "$dest"; done
    [ "$scope" = test ] && continue
    case $name in support-compat-*) continue;; esac   # classes only (android.support.v4.view.ViewCompat for fabprogresscircle)
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # aapt1 (Android 10) vs. AAR resources written for aapt2:
      #  - <id name="x"/> is aapt2-only syntax: rewrite as <item type="id" name="x"/>
      #  - <attr name="android:foo" format="..."/> inside a declare-styleable re-declares a framework attr: drop the format
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e '/<attr [^>]*name="android:/ s/ format="[^"]*"//' {} +
      RES_DIRS+=("$d/res")
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      PKGS+=("$pkg")
    fi
  done
done
rm -f "$CLASSES/META-INF/MANIFEST.MF" "$TEST_CLASSES/META-INF/MANIFEST.MF"

EXTRA=$(IFS=:; echo "${PKGS[*]}")
rm -rf "$GEN"; mkdir -p "$GEN" "$OUT/assets-empty"

# aapt1 rejects a reference to @id/x that comes before the @+id/x that declares it (aapt2 allows it):
# declare every id used anywhere (app + libraries) in one extra overlay, passed last
IDS=$OUT/aapt-ids/res/values
mkdir -p "$IDS"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_]+' --include='*.xml' "$BASE/src/main/res" "${RES_DIRS[@]}" \
    | sed -E 's#@\+?id/##' | sort -u | sed -E 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$IDS/aapt1_ids.xml"
RES_DIRS+=("$OUT/aapt-ids/res")
RES_ARGS=()
for r in "${RES_DIRS[@]}"; do RES_ARGS+=(-S "$r"); done
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$GEN" \
  -F "$OUT/resources.ap_"
set +x
# the app ships its own hand-written R.java with pinned ids: drop the generated one
rm -f "$GEN/${APP_PKG//.//}/R.java"

mkdir -p "$TEST_CLASSES/com/android/tools"
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$OUT/assets-empty
android_custom_package=$APP_PKG
PROPS

# check: every id in the hand-written app R.java must be the id aapt gave that resource
aapt dump resources "$OUT/resources.ap_" \
  | sed -n -E 's/^ *spec resource (0x[0-9a-f]{8}) [^:]+:([a-z]+)\/([^:]+):.*/\2 \3 \1/p' | tr '.' '_' > "$OUT/aapt-ids.txt"
awk '
  FNR == NR { id[$1 "/" $2] = $3; next }
  /static final class [a-z]+/ { match($0, /class [a-z]+/); t = substr($0, RSTART + 6, RLENGTH - 6) }
  t != "styleable" && /static final int [A-Za-z0-9_]+ *= *0x[0-9a-fA-F]+/ {
    match($0, /int [A-Za-z0-9_]+/); n = substr($0, RSTART + 4, RLENGTH - 4)
    match($0, /0x[0-9a-fA-F]+/); v = tolower(substr($0, RSTART, RLENGTH))
    if (id[t "/" n] == "") next   # not defined by the app resources: left alone
    checked++
    if (id[t "/" n] != v) { printf "R.java %s.%s = %s but aapt gave %s\n", t, n, v, id[t "/" n]; bad++ }
  }
  END { printf "R.java ids checked against the resources apk: %d, mismatched: %d\n", checked, bad; exit (bad > 0) }
' "$OUT/aapt-ids.txt" "$BASE/src/main/java/${APP_PKG//.//}/R.java"
