"""Makes the app's resources with Debian's aapt (1), as the Android Gradle plugin would:
rewrites each library's res/ into a form aapt 1 reads, links the app's res with them against
the framework of API 29, and writes R classes for the app and for each library package, and
Robolectric's test_config.properties.

usage: aapt.py ROOT AARS_DIR TARGET_DIR
"""
import os, re, shutil, subprocess, sys

ROOT, AARS, TARGET = sys.argv[1:4]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP = "ai.content.generator.writer.assistant"
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
APP_RES = os.path.join(ROOT, "src/main/res")
LIBRES = os.path.join(TARGET, "libres")
GEN = os.path.join(TARGET, "generated-sources/r")
APK = os.path.join(TARGET, "resources.ap_")


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x0101\w+ android:attr/(\w+):", out))


ATTRS = framework_attrs()


def known(match):
    return match.group(1) in ATTRS


def rewrite(text, macros, ids):
    """One library XML file into what aapt 1 reads."""
    ids.update(re.findall(r"@\+id/([\w.]+)", text))
    text = re.sub(r"<macro\s+name=\"[^\"]+\"\s*>.*?</macro>", "", text, flags=re.S)
    text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*(/>|>\s*</id>)", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<dimen\s+name=\"([^\"]+)\"\s*>\s*(-?[\d.]+%)\s*</dimen>",
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    # android: attributes that API 29 lacks (R puts their real ids back)
    text = re.sub(r"<attr\b[^>]*?name=\"android:(\w+)\"[^>]*?(/>|>.*?</attr>)",
                  lambda m: re.sub(r"\s+format=\"[^\"]*\"", "", m.group(0)) if known(m) else "",
                  text, flags=re.S)
    text = re.sub(r"<item\s+name=\"android:(\w+)\"\s*>.*?</item>",
                  lambda m: m.group(0) if known(m) else "", text, flags=re.S)
    text = re.sub(r"\s+android:(\w+)=\"[^\"]*\"", lambda m: m.group(0) if known(m) else "", text)
    return text


def lib_dirs():
    return sorted(d for d in os.listdir(AARS) if os.path.isdir(os.path.join(AARS, d, "res")))


def prepare_libraries():
    shutil.rmtree(LIBRES, ignore_errors=True)
    macros = {}
    for lib in lib_dirs():
        for root, _, files in os.walk(os.path.join(AARS, lib, "res")):
            for f in files:
                if f.endswith(".xml") and os.path.basename(root).startswith("values"):
                    text = open(os.path.join(root, f), encoding="utf-8").read()
                    macros.update(re.findall(r"<macro\s+name=\"([^\"]+)\"\s*>(.*?)</macro>", text, re.S))
    ids = set()
    for lib in lib_dirs():
        res = os.path.join(AARS, lib, "res")
        for folder in os.listdir(res):
            if any(int(v) > 29 for v in re.findall(r"-v(\d+)\b", folder)):
                continue
            out = os.path.join(LIBRES, lib, folder)
            os.makedirs(out, exist_ok=True)
            for f in os.listdir(os.path.join(res, folder)):
                src = os.path.join(res, folder, f)
                if f.endswith(".xml"):
                    text = rewrite(open(src, encoding="utf-8").read(), macros, ids)
                    open(os.path.join(out, f), "w", encoding="utf-8").write(text)
                else:
                    shutil.copy(src, out)
    for root, _, files in os.walk(APP_RES):
        for f in files:
            if f.endswith(".xml"):
                ids.update(re.findall(r"@\+id/([\w.]+)", open(os.path.join(root, f), encoding="utf-8").read()))
    values = os.path.join(LIBRES, "_ids", "values")
    os.makedirs(values)
    with open(os.path.join(values, "ids.xml"), "w") as out:
        out.write("<resources>\n" + "".join(f'  <item type="id" name="{i}"/>\n' for i in sorted(ids)) + "</resources>\n")
    return [os.path.join(LIBRES, d) for d in ["_ids"] + lib_dirs() if os.path.isdir(os.path.join(LIBRES, d))]


def link(res_dirs):
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors", "-M", MANIFEST,
           "-I", FRAMEWORK, "-F", APK, "--output-text-symbols", TARGET, "-J", os.path.join(TARGET, "aapt-r")]
    for d in [APP_RES] + res_dirs:
        cmd += ["-S", d]
    os.makedirs(os.path.join(TARGET, "aapt-r"), exist_ok=True)
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode:
        sys.exit("aapt failed:\n" + result.stderr[-20000:])


def read_symbols(path):
    """R.txt -> {(type, name): value}, {styleable: [attr values]}, {(styleable_attr): index}"""
    values, arrays, indices = {}, {}, {}
    for line in open(path):
        kind, rtype, name, value = line.strip().split(" ", 3)
        if kind == "int[]":
            arrays[name] = [int(v, 16) for v in re.findall(r"0x\w+", value)]
        elif rtype == "styleable":
            indices[name] = int(value)
        else:
            values[(rtype, name)] = int(value, 16)
    return values, arrays, indices


def child_names(arrays, indices):
    """styleable child -> (styleable, its value in that R.txt's array, attr name)"""
    out = {}
    for child, index in indices.items():
        styleable = max((s for s in arrays if child.startswith(s + "_")), key=len, default=None)
        if styleable is not None and index < len(arrays[styleable]):
            out[child] = (styleable, arrays[styleable][index], child[len(styleable) + 1:])
    return out


def write_r(package, entries, arrays, final):
    mod = "public static final" if final else "public static"
    types = {}
    for (rtype, name), value in entries.items():
        types.setdefault(rtype, []).append(f"    {mod} int {name} = 0x{value:08x};")
    for name, (array, children) in arrays.items():
        types.setdefault("styleable", []).append(
            f"    public static final int[] {name} = {{ {', '.join('0x%08x' % v for v in array)} }};")
        for child, index in sorted(children.items()):
            types["styleable"].append(f"    {mod} int {child} = {index};")
    path = os.path.join(GEN, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as out:
        out.write(f"package {package};\n\npublic final class R {{\n")
        for rtype in sorted(types):
            out.write(f"  public static final class {rtype} {{\n" + "\n".join(types[rtype]) + "\n  }\n")
        out.write("}\n")


def generate_r():
    shutil.rmtree(GEN, ignore_errors=True)
    app_values, app_arrays, app_indices = read_symbols(os.path.join(TARGET, "R.txt"))
    libraries = {}
    for lib in lib_dirs():
        symbols = os.path.join(AARS, lib, "R.txt")
        manifest = open(os.path.join(AARS, lib, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r"package=\"([\w.]+)\"", manifest).group(1)
        if os.path.getsize(symbols):
            libraries.setdefault(package, []).append(read_symbols(symbols))
    # every styleable: its attrs (by name) over the app and all libraries
    members = {}
    def add(values, arrays, indices):
        for child, (styleable, value, name) in child_names(arrays, indices).items():
            if name.startswith("android_") and 0 < value < 0x7f000000:
                attr = value
            elif ("attr", name) in app_values:
                attr = app_values[("attr", name)]
            else:
                continue
            members.setdefault(styleable, {})[child] = attr
    add(app_values, app_arrays, app_indices)
    for symbols in libraries.values():
        for s in symbols:
            add(*s)
    styleable = {}
    for name, children in members.items():
        array = sorted(set(children.values()))
        styleable[name] = (array, {child: array.index(attr) for child, attr in children.items()})
    for name in app_arrays:
        styleable.setdefault(name, ([], {}))
    # the navigation graphs live in res/xml (aapt 1 has no navigation type)
    entries = dict(app_values)
    xml = os.path.join(APP_RES, "xml")
    for f in sorted(os.listdir(xml)) if os.path.isdir(xml) else []:
        if "<navigation" in open(os.path.join(xml, f), encoding="utf-8").read():
            entries[("navigation", f[:-4])] = app_values[("xml", f[:-4])]
    write_r(APP, entries, styleable, True)
    for package, symbols in libraries.items():
        if package == APP:
            continue
        names = set()
        for values, arrays, indices in symbols:
            names.update(k for k in values if k in app_values)
            names.update(("styleable", s) for s in arrays)
        write_r(package, {k: app_values[k] for k in names if k[0] != "styleable"},
                {s: styleable[s] for t, s in names if t == "styleable" and s in styleable}, False)


def test_config():
    out = os.path.join(TARGET, "generated-test-resources/com/android/tools")
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={MANIFEST}\nandroid_resource_apk={APK}\n"
                f"android_custom_package={APP}\n")


link(prepare_libraries())
generate_r()
test_config()
