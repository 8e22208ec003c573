#!/bin/sh
# Run by Maven before compiling: fetches the AARs that aars.txt lists and unzips their classes into
# target/classes, then compiles and links every resource with aapt2 into target/resources.ap_ and
# writes the R classes into target/gen.
set -e
cd "$(dirname "$0")"
T=target
CAP=node_modules/@capacitor/android/capacitor/src/main
[ -d node_modules ] || npm install
mkdir -p $T/aar $T/res $T/gen $T/classes
if [ ! -f $T/aar/done ]; then
  # AAR poms name their AAR dependencies without a type, so each is asked for alone, as an aar.
  { echo '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version><dependencies>'
    while IFS=: read -r g a v; do
      echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
    done < aars.txt
    echo '</dependencies></project>'
  } > $T/aars.xml
  mvn -q -f $T/aars.xml dependency:copy-dependencies -DoutputDirectory="$PWD/$T/aar"
  mvn -q dependency:copy -Dartifact=org.robolectric:android-all:12-robolectric-7732740 -DoutputDirectory="$PWD/$T/aar"
  for f in $T/aar/*.aar; do
    d=${f%.aar}
    unzip -qo "$f" -d "$d"
    unzip -qo "$d/classes.jar" -d $T/classes
  done
  touch $T/aar/done
fi
R= P=com.getcapacitor.android
for m in $T/aar/*/AndroidManifest.xml; do
  d=${m%/AndroidManifest.xml}
  [ -d "$d/res" ] || continue
  n=$T/res/${d##*/}.zip
  [ -f "$n" ] || aapt2 compile --dir "$d/res" -o "$n"
  R="$R -R $n"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m")"
done
aapt2 compile --dir $CAP/res -o $T/res/capacitor.zip
aapt2 compile --dir src/main/res -o $T/res/app.zip
# The committed R classes keep their numeric ids.
awk '/final class/ { t = $5 }
  t != "styleable" && /int [A-Za-z0-9_]+ = [0-9]+;/ { n = $4; if (t == "style") gsub("_", ".", n)
  printf "uz.nextbyte.forge:%s/%s = 0x%x\n", t, n, $6 }' src/main/java/uz/nextbyte/forge/R.java \
  src/main/java/androidx/coordinatorlayout/R.java > $T/stable-ids.txt
aapt2 link -o $T/resources.ap_ -I $T/aar/android-all-12-robolectric-7732740.jar \
  --manifest src/main/AndroidManifest.xml $R -R $T/res/capacitor.zip -R $T/res/app.zip \
  --auto-add-overlay -A src/main/assets -A $CAP/assets --java $T/gen --extra-packages "$P" \
  --stable-ids $T/stable-ids.txt
rm $T/gen/uz/nextbyte/forge/R.java $T/gen/androidx/coordinatorlayout/R.java
