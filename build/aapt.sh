#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AARs that Maven resolved (their classes
# into target/classes, the test-only ones into target/test-classes) and compiles the app's
# resources with Debian's aapt into target/aapt/resources.ap_ plus the AARs' R classes.
# The app's own R is the committed src/main/java/dotcom/max/katy/R.java.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
out=$target/generated-sources/aapt
mkdir -p "$target/aars" "$target/classes" "$target/test-classes" "$target/aapt" "$out"

main=$(tr ':' '\n' < "$target/aar-main.txt")
res=()
pkgs=()
for aar in $(tr ':' '\n' < "$target/aar-test.txt"); do
  dir=$target/aars/$(basename "$aar" .aar)
  if [ ! -d "$dir" ]; then
    unzip -q -o "$aar" -d "$dir"
    # aapt v1 knows only <item type="id" .../>
    find "$dir/res" -path '*/values*' -name '*.xml' -exec \
      sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
  fi
  classes=$target/test-classes
  grep -qxF "$aar" <<< "$main" && classes=$target/classes
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
  done
  if [ "$classes" = "$target/classes" ]; then
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done

aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F "$target/aapt/resources.ap_"
# the committed R.java is the app's R
mv -f "$out/dotcom/max/katy/R.java" "$target/aapt/R.java.generated"
