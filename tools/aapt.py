"""Makes the app's resources with Debian's aapt (1), as the Android Gradle plugin would:
rewrites each library's res/ into a form aapt 1 reads, links the app's res with them against
the framework of API 29, and writes R classes for the app and for each library package, and
Robolectric's test_config.properties.

The code's raw ids put anims at type 0x01 and attrs at 0x04 (res/values/public.xml pins them),
but aapt 1 insists that attr is type 0x01: it links with the two swapped, then the linked table,
the compiled XML files and R.txt get the two type ids swapped back.

usage: aapt.py ROOT AARS_DIR TARGET_DIR
"""
import os, re, shutil, struct, subprocess, sys, zipfile

ROOT, AARS, TARGET = sys.argv[1:4]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP = "ai.content.generator.writer.assistant"
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
APP_RES = os.path.join(ROOT, "src/main/res")
LIBRES = os.path.join(TARGET, "libres")
GEN = os.path.join(TARGET, "generated-sources/r")
APK = os.path.join(TARGET, "resources.ap_")
ASSETS = os.path.join(TARGET, "assets")
SWAP = {0x01: 0x04, 0x04: 0x01}  # type ids aapt 1 is given <-> the ones the code uses


def swapped(value):
    if value >> 24 == 0x7f and (value >> 16) & 0xff in SWAP:
        return value & 0xff00ffff | SWAP[(value >> 16) & 0xff] << 16
    return value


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


def app_res():
    """The app's res/ as aapt 1 is given it: public ids with the two types swapped."""
    out = os.path.join(TARGET, "appres")
    shutil.rmtree(out, ignore_errors=True)
    shutil.copytree(APP_RES, out)
    public = os.path.join(out, "values", "public.xml")
    if os.path.exists(public):
        text = open(public, encoding="utf-8").read()
        text = re.sub(r'id="0x(\w+)"', lambda m: 'id="0x%08x"' % swapped(int(m.group(1), 16)), text)
        open(public, "w", encoding="utf-8").write(text)
    return out


def patch_value(data, at):
    """A Res_value at `at`: references and attribute references get the ids swapped."""
    if data[at + 3] in (0x01, 0x02, 0x07, 0x08):
        struct.pack_into("<I", data, at + 4, swapped(struct.unpack_from("<I", data, at + 4)[0]))


def patch_id(data, at):
    struct.pack_into("<I", data, at, swapped(struct.unpack_from("<I", data, at)[0]))


def patch_table(data):
    _, header, _, _ = struct.unpack_from("<HHII", data, 0)
    pos = header
    while pos < len(data):
        kind, header, size = struct.unpack_from("<HHI", data, pos)
        if kind == 0x0200:  # package
            type_strings = struct.unpack_from("<I", data, pos + 268)[0]
            pool = pos + type_strings
            offsets = pool + struct.unpack_from("<H", data, pool + 2)[0]
            a, b = (offsets + 4 * (t - 1) for t in sorted(SWAP))
            data[a:a + 4], data[b:b + 4] = data[b:b + 4], data[a:a + 4]
            child = pos + header
            while child < pos + size:
                ckind, cheader, csize = struct.unpack_from("<HHI", data, child)
                if ckind in (0x0201, 0x0202) and data[child + 8] in SWAP:
                    data[child + 8] = SWAP[data[child + 8]]
                if ckind == 0x0201:
                    count, start = struct.unpack_from("<II", data, child + 12)
                    for i in range(count):
                        offset = struct.unpack_from("<I", data, child + cheader + 4 * i)[0]
                        if offset == 0xffffffff:
                            continue
                        entry = child + start + offset
                        esize, flags = struct.unpack_from("<HH", data, entry)
                        if flags & 1:  # a bag: parent, then (name, value) pairs
                            patch_id(data, entry + 8)
                            for j in range(struct.unpack_from("<I", data, entry + 12)[0]):
                                patch_id(data, entry + esize + 12 * j)
                                patch_value(data, entry + esize + 12 * j + 4)
                        else:
                            patch_value(data, entry + esize)
                child += csize
        pos += size


def patch_xml(data):
    pos = struct.unpack_from("<H", data, 2)[0]
    while pos < len(data):
        kind, header, size = struct.unpack_from("<HHI", data, pos)
        if kind == 0x0180:  # resource map
            for at in range(pos + header, pos + size, 4):
                patch_id(data, at)
        elif kind == 0x0102:  # start element
            start, attr_size, count = struct.unpack_from("<HHH", data, pos + header + 8)
            for i in range(count):
                patch_value(data, pos + header + start + attr_size * i + 12)
        elif kind == 0x0104:  # text
            patch_value(data, pos + header + 4)
        pos += size


def swap_types():
    source = APK + ".aapt"
    os.replace(APK, source)
    with zipfile.ZipFile(source) as zin, zipfile.ZipFile(APK, "w") as zout:
        for info in zin.infolist():
            data = bytearray(zin.read(info))
            if info.filename == "resources.arsc":
                patch_table(data)
            elif info.filename.endswith(".xml") and data[:2] == b"\x03\x00":
                patch_xml(data)
            zout.writestr(info, bytes(data))
    os.remove(source)


def merge_assets():
    """The libraries' assets (PDFBox-Android's fonts, glyph lists and CMaps), then the app's over them."""
    shutil.rmtree(ASSETS, ignore_errors=True)
    sources = [os.path.join(AARS, lib, "assets") for lib in sorted(os.listdir(AARS))]
    for source in sources + [os.path.join(ROOT, "src/main/assets")]:
        if os.path.isdir(source):
            shutil.copytree(source, ASSETS, dirs_exist_ok=True)
    return os.path.isdir(ASSETS)


def link(res_dirs):
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors", "-M", MANIFEST,
           "-I", FRAMEWORK, "-F", APK, "--output-text-symbols", TARGET, "-J", os.path.join(TARGET, "aapt-r")]
    for d in [app_res()] + res_dirs:
        cmd += ["-S", d]
    if merge_assets():
        cmd += ["-A", ASSETS]
    os.makedirs(os.path.join(TARGET, "aapt-r"), exist_ok=True)
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode:
        sys.exit("aapt failed:\n" + result.stderr[-20000:])
    swap_types()


def read_symbols(path):
    """R.txt -> {(type, name): value}, {styleable: [attr values]}, {(styleable_attr): index}"""
    values, arrays, indices = {}, {}, {}
    for line in open(path):
        kind, rtype, name, value = line.strip().split(" ", 3)
        if kind == "int[]":
            arrays[name] = [swapped(int(v, 16)) for v in re.findall(r"0x\w+", value)]
        elif rtype == "styleable":
            indices[name] = int(value)
        else:
            values[(rtype, name)] = swapped(int(value, 16))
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
