#!/usr/bin/env bash
# Build step (called by pom.xml at generate-sources): unpacks the AAR libraries, puts their classes on
# the class path and compiles src/main/res with Debian's aapt into R (final ids) and target/resources.ap_.
# Usage: tools/aapt-res.sh TARGET_DIR FRAMEWORK_RES_APK
set -euo pipefail
target=$1
framework=$2
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/aar"

unpack() { # aar-file exploded-dir classes-dir
  local aar=$1 dir=$2 classes=$3
  [ -d "$dir" ] && return 0
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes" -x 'META-INF/*' 2>/dev/null || true
  done
  if [ -d "$dir/res" ]; then # aapt v1 reads neither <id> nor format on android: attrs, nor @id before its @+id
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's/<id name=/<item type="id" name=/g' \
      -e '/<attr[^>]*name="android:/ s/ format="[^"]*"//' {} +
    find "$dir/res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
  fi
}

res_args=()
packages=()
for aar in "$target"/aars/all/*.aar; do
  name=$(basename "$aar" .aar)
  if [ -f "$target/aars/main/$name.aar" ]; then
    unpack "$aar" "$target/aar/$name" "$target/classes"
    if [ -d "$target/aar/$name/res" ]; then
      res_args+=(-S "$target/aar/$name/res")
      if [ -s "$target/aar/$name/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$target/aar/$name/AndroidManifest.xml" | head -1)")
      fi
    fi
  else
    unpack "$aar" "$target/aar/$name" "$target/test-classes"
  fi
done

stamp="$target/resources.ap_"
if [ -f "$stamp" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml -newer "$stamp" 2>/dev/null | head -1)" ]; then
  exit 0
fi
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^com.example.sefinsa_app$' | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${res_args[@]}" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$stamp"
