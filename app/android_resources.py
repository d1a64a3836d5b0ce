"""Compiles the app's resources with Debian's aapt (aapt1), for the build and for Robolectric.

Usage: android_resources.py ROOT TARGET AARS_DIR ANDROID_ALL_JAR
- pins every field of the committed R.java to its numeric id (a generated public.xml, first -S);
- rewrites what only aapt2 accepts in the AARs' resources;
- builds a small 'android' package with the framework symbols newer than framework-res.apk (API 29), from android-all;
- writes TARGET/android/resources.ap_ (the resource table Robolectric loads), one R class per library package
  (TARGET/generated-sources/r) and Robolectric's com/android/tools/test_config.properties.
"""
import glob, hashlib, os, re, shutil, subprocess, sys, xml.etree.ElementTree as ET

ROOT, TARGET, AARS, ANDROID_ALL = sys.argv[1:5]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "com.zalvotor.smart.print"
RES = os.path.join(ROOT, "src/main/res")
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
APP_R = os.path.join(ROOT, "src/main/java", PACKAGE.replace(".", "/"), "R.java")
COMMITTED_R = [APP_R, os.path.join(ROOT, "src/main/java/androidx/recyclerview/R.java")]
WORK = os.path.join(TARGET, "android")
GEN = os.path.join(TARGET, "generated-sources/r")
FIELD = re.compile(r"public static (?:final )?int (\w+) = (-?\w+);")


def run(*cmd):
    done = subprocess.run(cmd, capture_output=True, text=True)
    if done.returncode:
        sys.exit(f"{' '.join(cmd[:3])} failed:\n{done.stdout}{done.stderr}")
    return done.stdout


def committed_fields(path):
    """{type: {name: id}} from a committed R.java."""
    fields, kind = {}, None
    for line in open(path):
        m = re.search(r"static final class (\w+)", line)
        if m:
            kind = m.group(1)
        m = FIELD.search(line)
        if m and kind:
            fields.setdefault(kind, {})[m.group(1)] = int(m.group(2), 0)
    return fields


def inputs_digest():
    h = hashlib.sha1(open(__file__, "rb").read())
    for path in sorted(glob.glob(RES + "/**", recursive=True)) + [MANIFEST, APP_R] + sorted(os.listdir(AARS)):
        h.update(path.encode())
        if os.path.isfile(path):
            h.update(str(os.path.getmtime(path)).encode())
    return h.hexdigest()


def xml_files(root):
    return [f for f in glob.glob(root + "/**/*.xml", recursive=True)]


def pinned_values(aar_res_dirs):
    """public.xml giving the committed R ids, and every id that a layout names (so forward @id/x references work)."""
    out = os.path.join(WORK, "pinned/values")
    os.makedirs(out, exist_ok=True)
    fields = committed_fields(APP_R)
    ids = set(fields.get("id", {}))
    for d in [RES] + aar_res_dirs:
        for f in xml_files(d):
            ids.update(re.findall(r"@\+?id/(\w+)", open(f, encoding="utf-8", errors="replace").read()))
    public = []
    for kind, names in fields.items():
        for name, value in names.items():
            if kind == "style":
                name = name.replace("_", ".")
            public.append(f'  <public type="{kind}" name="{name}" id="0x{value:08x}"/>')
    with open(os.path.join(out, "public.xml"), "w") as f:
        f.write("<resources>\n" + "\n".join(sorted(public)) + "\n</resources>\n")
    with open(os.path.join(out, "ids.xml"), "w") as f:
        f.write("<resources>\n" + "".join(f'  <item type="id" name="{i}"/>\n' for i in sorted(ids)) + "</resources>\n")
    return os.path.dirname(out)


def rewrite_aar_res(aar_dirs):
    """Copies each AAR's res/, rewriting what only aapt2 accepts."""
    macros, outs = {}, []
    for aar in aar_dirs:
        for f in glob.glob(os.path.join(aar, "res/values*/*.xml")):
            for m in re.finditer(r'<macro name="(\w+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
                macros[m.group(1)] = m.group(2).strip()
    for aar in aar_dirs:
        src, dst = os.path.join(aar, "res"), os.path.join(WORK, "aar-res", os.path.basename(aar))
        shutil.rmtree(dst, ignore_errors=True)
        shutil.copytree(src, dst)
        for f in xml_files(dst):
            text = open(f, encoding="utf-8").read()
            new = re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)], text)
            if "/values" in f:
                new = rewrite_values(new)
            if new != text:
                open(f, "w", encoding="utf-8").write(new)
        outs.append(dst)
    return outs


def rewrite_values(text):
    text = re.sub(r'<macro name="\w+">[^<]*</macro>', "", text)
    text = re.sub(r"<id name=", '<item type="id" name=', text)
    text = re.sub(r'<dimen name="(\w+)">(\s*-?[\d.]+%\s*)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'<attr\b[^>]*name="android:[^>]*>', lambda m: re.sub(r'\s*format="[^"]*"', "", m.group(0)), text)

    def dedupe(m):
        seen = set()

        def one(a):
            name = a.group(1)
            if name in seen:
                return ""
            seen.add(name)
            return a.group(0)
        return re.sub(r'<attr\b[^>]*?name="([\w:]+)"[^>]*?(?:/>|>.*?</attr>)', one, m.group(0), flags=re.S)
    return re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, text, flags=re.S)


def framework_shim():
    """An 'android' package with the attrs, colours, dimens and styles of android-all that framework-res lacks."""
    have = set(re.findall(r"android:(\w+/[\w.]+)", run("aapt", "dump", "resources", FRAMEWORK)))
    shim = os.path.join(WORK, "shim")
    os.makedirs(shim + "/res/values", exist_ok=True)
    public, defs = [], []
    for kind, value in (("attr", None), ("color", "#00000000"), ("dimen", "0dp"), ("style", "")):
        listing = run("javap", "-constants", "-cp", ANDROID_ALL, f"android.R${kind}")
        for name, num in re.findall(r"int (\w+) = (-?\d+);", listing):
            name = name.replace("_", ".") if kind == "style" else name
            if f"{kind}/{name}" in have:
                continue
            public.append(f'<public type="{kind}" name="{name}" id="0x{int(num) & 0xffffffff:08x}"/>')
            defs.append(f'<attr name="{name}"/>' if kind == "attr" else
                        f'<style name="{name}" parent=""/>' if kind == "style" else f'<{kind} name="{name}">{value}</{kind}>')
    with open(shim + "/res/values/values.xml", "w") as f:
        f.write("<resources>\n" + "\n".join(public + defs) + "\n</resources>\n")
    with open(shim + "/AndroidManifest.xml", "w") as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    run("aapt", "package", "-f", "-x", "-M", shim + "/AndroidManifest.xml", "-S", shim + "/res", "-F", shim + ".apk")
    return shim + ".apk"


def library_r_classes(aar_dirs, symbols):
    """One R class per library package: the names of its R.txt with the values of the whole table."""
    table = {}
    for line in open(symbols):
        kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
        table[(rtype, name)] = (kind, value)
    shutil.rmtree(GEN, ignore_errors=True)
    committed = {open(p).readline().split()[1].rstrip(";") for p in COMMITTED_R}
    packages = {}
    for aar in aar_dirs:
        rtxt = os.path.join(aar, "R.txt")
        if not os.path.exists(rtxt):
            continue
        pkg = re.search(r'package="([\w.]+)"', open(os.path.join(aar, "AndroidManifest.xml")).read()).group(1)
        if pkg in committed:
            continue
        for line in open(rtxt):
            parts = line.split(" ", 3)
            if len(parts) == 4 and (parts[1], parts[2]) in table:
                packages.setdefault(pkg, {}).setdefault(parts[1], {})[parts[2]] = table[(parts[1], parts[2])]
    for pkg, kinds in packages.items():
        lines = [f"package {pkg};", "", "public final class R {"]
        for rtype, names in sorted(kinds.items()):
            lines.append(f"    public static final class {rtype} {{")
            for name, (kind, value) in sorted(names.items()):
                lines.append(f"        public static {kind} {name} = {value};")
            lines.append("    }")
        lines.append("}")
        path = os.path.join(GEN, pkg.replace(".", "/"), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, "w").write("\n".join(lines) + "\n")


def main():
    os.makedirs(WORK, exist_ok=True)
    stamp, digest = os.path.join(WORK, "inputs.sha1"), inputs_digest()
    apk = os.path.join(WORK, "resources.ap_")
    if not (os.path.exists(stamp) and open(stamp).read() == digest and os.path.exists(apk) and os.path.isdir(GEN)):
        aar_dirs = sorted(d for d in glob.glob(AARS + "/*") if os.path.isdir(os.path.join(d, "res")))
        aar_res = rewrite_aar_res(aar_dirs)
        pinned = pinned_values(aar_res)
        shim = framework_shim()
        cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id", "-M", MANIFEST,
               "-S", pinned, "-S", RES]
        for d in aar_res:
            cmd += ["-S", d]
        cmd += ["-I", shim, "-I", FRAMEWORK, "-J", os.path.join(WORK, "gen"), "-F", apk,
                "--output-text-symbols", WORK]
        os.makedirs(os.path.join(WORK, "gen"), exist_ok=True)
        run(*cmd)
        library_r_classes(sorted(glob.glob(AARS + "/*")), os.path.join(WORK, "R.txt"))
        open(stamp, "w").write(digest)
    config = os.path.join(TARGET, "test-classes/com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write(f"android_merged_manifest={MANIFEST}\nandroid_resource_apk={apk}\n"
                f"android_custom_package={PACKAGE}\n")


main()
