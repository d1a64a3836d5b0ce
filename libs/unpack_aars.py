"""Unzips each AAR of target/aar-files into target/aars/<name>/ and puts the classes of its classes.jar and
libs/*.jar (with the *.kotlin_module files Kotlin needs) into target/classes."""
import os, sys, zipfile

target = sys.argv[1]
classes = os.path.join(target, "classes")
for name in sorted(os.listdir(os.path.join(target, "aar-files"))):
    aar = os.path.join(target, "aar-files", name)
    out = os.path.join(target, "aars", name[:-len(".aar")])
    stamp = os.path.join(out, ".unpacked")
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
        continue
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
        jars = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
    for jar in jars:
        with zipfile.ZipFile(os.path.join(out, jar)) as j:
            for entry in j.namelist():
                if entry.endswith("/") or entry.endswith("MANIFEST.MF"):
                    continue
                j.extract(entry, classes)
    open(stamp, "w").close()
