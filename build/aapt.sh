#!/usr/bin/env bash
# Compiles the app's and the libraries' resources with Debian's aapt: R sources for every package,
# the resources .ap_ and the config Robolectric reads.
set -e
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/aar
for f in $t/aar-files/*.aar; do
  n=$(basename "$f" .aar); [ -d "$t/aar/$n" ] || unzip -qo "$f" -d "$t/aar/$n"
done
res=(); pkgs=()
for d in $t/aar/*/; do
  [[ $d == */test-* ]] && continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 reads no <id name="x"/>
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
mkdir -p $t/generated-sources/r $t/generated-test-resources/com/android/tools
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res[@]}" --auto-add-overlay \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/generated-test-resources/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.lw.innovationlauncher
P
# The libraries' classes join the app's on the class path (Maven puts no AAR there).
mkdir -p $t/classes $t/test-classes
if [ ! -f $t/classes/.libs ]; then
  for d in $t/aar/*/; do [[ $d == */test-* ]] || [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d $t/classes; done
  unzip -qo $t/aar/test-monitor/classes.jar -d $t/test-classes
  rm -rf $t/classes/META-INF $t/test-classes/META-INF; touch $t/classes/.libs
fi
if [ ! -f $t/classes/.jetified ]; then
  python3 build/jetify.py $t/classes/com/sothree/slidinguppanel/*.class; touch $t/classes/.jetified
fi
