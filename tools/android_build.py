#!/usr/bin/env python3
"""Android build steps Maven has no plugin for (run by exec-maven-plugin in generate-sources).

1. Unpacks each AAR's classes.jar and libs/*.jar into target/classes (test-only AARs into
   target/test-classes), since Maven puts no AAR on a class path.
2. Copies the AARs' res, filtered to what Debian's aapt (API 29) reads, and links them with the
   app's res into target/resources.ap_; the app's ids are pinned to R.java by a public.xml.
3. Writes each library's R class with the symbols of its R.txt (the app's R.java stays as it is).
4. Writes com/android/tools/test_config.properties for Robolectric.
Usage: android_build.py BASEDIR TARGETDIR FRAMEWORK_RES_APK
"""
import os, re, shutil, subprocess, sys, zipfile

base, target, framework = sys.argv[1:4]
APP = "com.apps.update.software.update.update.software.apps"
manifest = os.path.join(base, "src/main/AndroidManifest.xml")
app_res = os.path.join(base, "src/main/res")
work = os.path.join(target, "android")
shutil.rmtree(work, ignore_errors=True)
os.makedirs(work)


def paths(name):
    f = os.path.join(target, name)
    return [p for p in open(f).read().strip().split(os.pathsep) if p] if os.path.exists(f) else []


def unpack_jar(data, dest):
    with zipfile.ZipFile(data) as z:
        for n in z.namelist():
            if n.endswith(".class") and not n.startswith("META-INF/"):
                z.extract(n, dest)


main_aars, test_aars = paths("aars-main.txt"), paths("aars-test.txt")
libs = []  # (package, res dir or None, R.txt text)
for aar in main_aars + [a for a in test_aars if a not in main_aars]:
    dest = os.path.join(target, "classes" if aar in main_aars else "test-classes")
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        for n in z.namelist():
            if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                tmp = os.path.join(work, "jars", name, n)
                os.makedirs(os.path.dirname(tmp), exist_ok=True)
                with open(tmp, "wb") as f:
                    f.write(z.read(n))
                unpack_jar(tmp, dest)
        if aar not in main_aars:
            continue
        pkg = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1)
        rtxt = z.read("R.txt").decode() if "R.txt" in z.namelist() else ""
        res = None
        if any(n.startswith("res/") and not n.endswith("/") for n in z.namelist()):
            res = os.path.join(work, "res", name)
            for n in z.namelist():
                if n.startswith("res/") and not n.endswith("/"):
                    z.extract(n, os.path.join(work, "raw", name))
            shutil.move(os.path.join(work, "raw", name, "res"), res)
        if rtxt.strip():
            libs.append((pkg, res, rtxt))

# --- filter library res for aapt1 with the API 29 framework ---
LSTAR = "0x01010647"
ids, attrs_defined, attrs_used = set(), set(), set()
for pkg, res, _ in libs:
    if not res:
        continue
    for d in os.listdir(res):
        v = re.search(r"-v(\d+)$", d)
        if v and int(v.group(1)) > 29:
            shutil.rmtree(os.path.join(res, d))
    files = [os.path.join(r, f) for r, _, fs in os.walk(res) for f in fs if f.endswith(".xml")]
    macros = {}
    for f in files:
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
            macros[m.group(1)] = m.group(2).strip()
    for f in files:
        s = open(f, encoding="utf-8").read()
        t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", s)
        for _ in range(3):
            t = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], t)
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+)%</dimen>',
                   r'<item name="\1" format="fraction" type="dimen">\2%</item>', t)
        t = re.sub(r'<attr name="android:lStar"\s*/>', "", t)
        t = re.sub(r'\s*android:lStar="[^"]*"', "", t)

        def styleable(m):
            seen, out = set(), []
            for a in re.finditer(r"<attr\b[^>]*?(?:/>|>.*?</attr>)", m.group(2), re.S):
                tag = a.group(0)
                an = re.search(r'name="([^"]+)"', tag).group(1)
                if an in seen:
                    continue
                seen.add(an)
                if an.startswith("android:"):
                    tag = re.sub(r'\s*format="[^"]*"', "", tag)
                elif "format=" in tag or not tag.endswith("/>"):
                    attrs_defined.add(an)
                else:
                    attrs_used.add(an)
                out.append(tag)
            return m.group(1) + "\n".join(out) + m.group(3)
        t = re.sub(r"(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", styleable, t, flags=re.S)
        ids.update(re.findall(r'"@id/([\w.]+)"', t))
        outside = re.sub(r"<declare-styleable.*?</declare-styleable>", "", t, flags=re.S)
        attrs_defined.update(re.findall(r'<attr\b[^>]*?name="(\w+)"', outside))
        if t != s:
            open(f, "w", encoding="utf-8").write(t)

# --- ids declared up front, and the app's ids pinned to R.java ---
extra = os.path.join(work, "extra-res", "values")
os.makedirs(extra)

defined = {}  # (type, R field name) -> resource name
for r, _, fs in os.walk(app_res):
    folder = os.path.basename(r).split("-")[0]
    for fn in fs:
        p = os.path.join(r, fn)
        if folder == "values":
            s = open(p, encoding="utf-8").read()
            for kind, name in re.findall(r'<(string|color|style|array|string-array|integer-array|dimen)\s+name="([^"]+)"', s):
                defined[({"string-array": "array", "integer-array": "array"}.get(kind, kind), name.replace(".", "_"))] = name
            for kind, name in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"', s):
                defined[(kind, name)] = name
        else:
            defined[(folder, fn.split(".")[0])] = fn.split(".")[0]
            if fn.endswith(".xml"):
                app_ids = re.findall(r'@\+id/(\w+)', open(p, encoding="utf-8").read())
                defined.update((("id", i), i) for i in app_ids)
                ids.update(app_ids)
rjava = open(os.path.join(base, "src/main/java", APP.replace(".", "/"), "R.java")).read()
public = []
for kind, body in re.findall(r"public static final class (\w+) \{(.*?)\n  \}", rjava, re.S):
    for name, value in re.findall(r"int (\w+)=(0x[0-9a-f]+);", body):
        if (kind, name) in defined:
            public.append('<public type="%s" name="%s" id="%s"/>\n' % (kind, defined[(kind, name)], value))
with open(os.path.join(extra, "public.xml"), "w") as f:
    f.write("<resources>\n%s</resources>\n" % "".join(public))

with open(os.path.join(extra, "ids.xml"), "w") as f:
    f.write("<resources>\n%s</resources>\n" % "".join('<item type="id" name="%s"/>\n' % i for i in sorted(ids)))
with open(os.path.join(extra, "attrs.xml"), "w") as f:  # attrs a styleable names but no library defines
    f.write("<resources>\n%s</resources>\n" % "".join(
        '<attr name="%s" format="reference"/>\n' % a for a in sorted(attrs_used - attrs_defined)))

# --- link ---
gen = os.path.join(work, "gen")
os.makedirs(gen)
apk = os.path.join(target, "resources.ap_")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", manifest,
       "-I", framework, "-S", app_res, "-S", os.path.dirname(extra)]
for _, res, _ in libs:
    if res:
        cmd += ["-S", res]
cmd += ["-J", gen, "-F", apk]
subprocess.run(cmd, check=True)

# --- library R classes from aapt's full R, pruned to each library's R.txt ---
full = open(os.path.join(gen, APP.replace(".", "/"), "R.java")).read()
values = {}
for kind, body in re.findall(r"public static final class (\w+) \{(.*?)\n    \}", full, re.S):
    for m in re.finditer(r"public static final (int(?:\[\])?) (\w+)\s*=\s*(\{.*?\}|0x[0-9a-f]+|\d+);", body, re.S):
        values[(kind, m.group(2))] = (m.group(1), " ".join(m.group(3).split()))
# core drops android:lStar for aapt; ColorStateListItem needs it back in its array and indices
csl = values.get(("styleable", "ColorStateListItem"))
if csl:
    arr = sorted([int(x, 16) for x in re.findall(r"0x[0-9a-f]+", csl[1])] + [int(LSTAR, 16)])
    names = {int(values[("attr", n)][1], 16): n for n in ("alpha", "lStar") if ("attr", n) in values}
    names.update({0x010101a5: "android_color", 0x0101031f: "android_alpha", int(LSTAR, 16): "android_lStar"})
    values[("styleable", "ColorStateListItem")] = ("int[]", "{ %s }" % ", ".join("0x%08x" % a for a in arr))
    for i, a in enumerate(arr):
        values[("styleable", "ColorStateListItem_" + names[a])] = ("int", str(i))

out = os.path.join(target, "generated-sources", "android-r")
shutil.rmtree(out, ignore_errors=True)
for pkg, _, rtxt in {l[0]: l for l in libs}.values():
    classes = {}
    for line in rtxt.splitlines():
        parts = line.split(" ", 3)
        if len(parts) < 3:
            continue
        jt, kind, name = parts[0], parts[1], parts[2]
        v = values.get((kind, name))
        if v is None:
            v = (jt, "{}" if jt == "int[]" else "0")
        classes.setdefault(kind, []).append("    public static final %s %s = %s;\n" % (v[0], name, v[1]))
    d = os.path.join(out, pkg.replace(".", "/"))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "R.java"), "w") as f:
        f.write("package %s;\n\npublic final class R {\n" % pkg)
        for kind, lines in classes.items():
            f.write("  public static final class %s {\n%s  }\n" % (kind, "".join(lines)))
        f.write("}\n")

# --- Robolectric's test config ---
cfg = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(cfg, exist_ok=True)
with open(os.path.join(cfg, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
            % (manifest, apk, APP))
