# Links the app's resources with aapt2, keeping R.java's ids, then runs the tests.
set -e
mvn -q dependency:copy-dependencies
d=target/dependency
awk '/class/{t=$5}/0x/{print "com.ralnerex.science12862:"t"/"$4" = "$6}' src/main/java/com/ralnerex/science12862/R.java | tr -d ';' >target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -o target/app.apk -I $d/android-all-*.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids --target-sdk-version 33 -A src/main/assets target/res.zip
mkdir -p target/test-classes
unzip -oq $d/monitor-1.8.0.aar classes.jar -d target
unzip -oq target/classes.jar -d target/test-classes
mvn test
