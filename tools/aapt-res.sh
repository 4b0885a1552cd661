#!/usr/bin/env bash
# Called by the pom in generate-sources.
# Usage: aapt-res.sh <project.basedir> <project.build.directory> [<framework res apk for aapt -I>]
#  1. extracts each AAR that maven-dependency-plugin copied to target/aar-files into target/aars/<name>/
#     and patches its res for aapt 1 (see fix_res)
#  2. unzips each AAR's classes.jar (and libs/*.jar) into target/classes, which Maven puts on the
#     compile and test class paths
#  3. aapt 1: target/generated-sources/r/<app package>/R.java, target/R.txt, target/resources.ap_
#  4. an R.java for each AAR package that has an R.txt, holding that library's symbols with the app's final ids
set -euo pipefail
BASE="$1"; OUT="$2"
AAPT="${AAPT:-aapt}"
FRAMEWORK="${3:-/usr/share/android-framework-res/framework-res.apk}"
MANIFEST="$BASE/src/main/AndroidManifest.xml"
GEN="$OUT/generated-sources/r"
CLASSES="$OUT/classes"
for t in "$AAPT" unzip awk; do
  command -v "$t" >/dev/null || { echo "$t not found: run .ci/run, which installs them" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: run .ci/run, which installs them" >&2; exit 1; }

# aapt-2-era constructs in AAR res that aapt 1 rejects
fix_res() {
  local d="$1" f
  for f in "$d"/res/values*/*.xml; do
    # <id name="x"/> shorthand -> <item type="id" name="x"/>  ("Found tag id where item is expected")
    # <attr format=".." name="android:x"/> inside declare-styleable -> no format ("Attribute android:x has already been defined")
    sed -i -E -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
              -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' "$f"
  done
  for f in "$d"/res/layout*/*.xml; do
    # forward references to ids declared later in the same layout ("No resource found ... @id/x")
    sed -i -e 's#="@id/#="@+id/#g' "$f"
  done
}

shopt -s nullglob
mkdir -p "$OUT/aars" "$CLASSES"
# target/aar-files holds exactly this build's AARs (the pom empties it first); drop leftovers of other versions
current=$(cd "$OUT/aar-files" && ls *.aar 2>/dev/null | sed 's/\.aar$//' | sort)
for d in "$OUT"/aars/*/; do
  grep -qxF "$(basename "$d")" <<<"$current" || rm -rf "$d"
done
# plain jars copied there too (see the pom's copy-api-jars): jars whose Kotlin signatures name AAR classes
# (kotlinx-coroutines-play-services: Task.await()); kotlinc sees the classes in its own output directory
# (target/classes) only from the sources, so a jar elsewhere on the class path that names one of them fails with
# "Cannot access class 'com.google.android.gms.tasks.Task'": unzipping the jar next to them fixes that
jars=$(cd "$OUT/aar-files" && ls *.jar 2>/dev/null | sort || true)
if [ "$current $jars" != "$(cat "$CLASSES/.aar-set" 2>/dev/null)" ]; then
  # the set of AARs changed: start target/classes afresh so no class of an old version stays behind
  rm -rf "$CLASSES"; mkdir -p "$CLASSES"
fi
for name in $current; do
  d="$OUT/aars/$name"
  if [ ! -f "$d/.extracted" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$OUT/aar-files/$name.aar" -d "$d"
    fix_res "$d"
    touch "$d/.extracted"
  fi
  if [ ! -f "$CLASSES/.aar-set" ]; then
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$CLASSES"
    done
  fi
done
if [ ! -f "$CLASSES/.aar-set" ]; then
  for j in $jars; do unzip -q -o "$OUT/aar-files/$j" -d "$CLASSES" -x 'META-INF/versions/*'; done
fi
rm -f "$CLASSES/module-info.class"
echo "$current $jars" > "$CLASSES/.aar-set"

manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
app_pkg=$(manifest_package "$MANIFEST")
res_args=(-S "$BASE/src/main/res")
for d in "$OUT"/aars/*/; do
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
done
assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
rm -rf "$GEN"; mkdir -p "$GEN"
"$AAPT" package -f -m --auto-add-overlay --no-crunch \
  -M "$MANIFEST" -I "$FRAMEWORK" "${res_args[@]}" "${assets[@]}" \
  -J "$GEN" --output-text-symbols "$OUT" -F "$OUT/resources.ap_"

# library R classes from each AAR's R.txt (AARs sharing a package are merged)
declare -A rtxt=()
for d in "$OUT"/aars/*/; do
  [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(manifest_package "$d/AndroidManifest.xml")
  [ -n "$p" ] && [ "$p" != "$app_pkg" ] && rtxt[$p]+="$d/R.txt "
done
for p in "${!rtxt[@]}"; do
  dir="$GEN/${p//.//}"; mkdir -p "$dir"
  # shellcheck disable=SC2086
  sort -u ${rtxt[$p]} | awk -v pkg="$p" '
    FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; arr[k] = ($1 == "int[]"); next }
    { k = $2 " " $3
      if (!(k in val)) { missing++; next }
      if (!($2 in body)) order[++n] = $2
      body[$2] = body[$2] "    public static final int" (arr[k] ? "[] " : " ") $3 " = " val[k] ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"
          for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
          print "}"
          # symbols of older dependency versions that the resolved versions no longer define (AGP drops them too)
          if (missing) print "aapt-res.sh: " pkg ": " missing " R.txt symbols not defined by the resolved libraries, skipped" > "/dev/stderr" }' "$OUT/R.txt" - > "$dir/R.java"
done
echo "aapt-res.sh: $(ls "$OUT"/aars | wc -l) AARs, R.java for $app_pkg and ${#rtxt[@]} library packages"
