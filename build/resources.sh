#!/usr/bin/env bash
# Unpacks the library AARs (classes onto target/classes, res for aapt2), then compiles and links
# the app's res with theirs into target/APP.ap_, the resource file Robolectric loads.
# The app keeps the ids of its committed R.java files (--stable-ids); R is written only for the
# library packages named in $2.
set -euo pipefail
framework=$1; packages=$2; shift 2
out=target; mkdir -p $out/aar $out/res $out/classes
rm -rf $out/generated-sources/r
zips=()
for aar in "$@"; do
  name=$(basename "$aar" .aar)
  dir=$out/aar/$name
  if [ ! -d "$dir" ]; then
    unzip -o -q "$aar" -d "$dir"
  fi
  [ -f "$dir/classes.jar" ] && unzip -o -qq "$dir/classes.jar" -d $out/classes
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -o -qq "$jar" -d $out/classes; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f $out/res/$name.zip ] || aapt2 compile --dir "$dir/res" -o $out/res/$name.zip
    zips+=($out/res/$name.zip)
  fi
done
python3 - > $out/stable-ids.txt <<'PY'
import glob, re
seen = {}
for path in glob.glob("src/main/java/**/R.java", recursive=True):
    kind = None
    for line in open(path, encoding="utf-8"):
        m = re.search(r"class (\w+)", line)
        if m and m.group(1) != "R":
            kind = m.group(1)
        m = re.search(r"int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", line)
        if m and kind != "styleable":
            seen[(kind, m.group(1))] = int(m.group(2), 0)
for (kind, name), value in sorted(seen.items()):
    # R turns the dots of a style name into underscores; aapt2 wants the dots back.
    print(f"com.oblafen.horsebrowser:{kind}/{name.replace('_', '.') if kind == 'style' else name} = 0x{value:08x}")
PY
rm -f $out/res/app.zip
aapt2 compile --dir src/main/res -o $out/res/app.zip
aapt2 link -o $out/APP.ap_ -I "$framework" --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay --stable-ids $out/stable-ids.txt --java $out/generated-sources/r \
  --extra-packages "$packages" -A src/main/assets "${zips[@]}" $out/res/app.zip
rm -rf $out/generated-sources/r/com/oblafen $out/generated-sources/r/com/elnoren
