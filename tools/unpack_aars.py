"""Unpacks the AARs that libs/pom.xml copied: classes.jar and libs/*.jar into target/classes,
res/, assets/, R.txt and AndroidManifest.xml into target/aars/<name>/ for aapt."""
import io, os, shutil, sys, zipfile

target = sys.argv[1]
files, aars, classes = (os.path.join(target, d) for d in ("aar-files", "aars", "classes"))
shutil.rmtree(aars, ignore_errors=True)
os.makedirs(classes, exist_ok=True)
for name in sorted(os.listdir(files)):
    out = os.path.join(aars, name[:-4])
    with zipfile.ZipFile(os.path.join(files, name)) as aar:
        for entry in aar.namelist():
            if entry.startswith(("res/", "assets/")) or entry in ("R.txt", "AndroidManifest.xml"):
                aar.extract(entry, out)
            # conscrypt-android's classes would hide Robolectric's conscrypt-openjdk-uber
            elif entry.endswith(".jar") and (entry == "classes.jar" or entry.startswith("libs/")) \
                    and not name.startswith("conscrypt"):
                with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                    for item in jar.infolist():
                        if not item.is_dir() and not os.path.exists(os.path.join(classes, item.filename)):
                            jar.extract(item, classes)
