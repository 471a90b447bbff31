#!/usr/bin/env python3
"""Android steps of the Maven build (generate-sources): puts the AARs' classes on the class paths,
links the app's and the libraries' resources with Debian's aapt2 into R classes and the resource apk,
and tells Robolectric where they are. Run by exec-maven-plugin from the project root."""
import os, re, shutil, subprocess, sys, zipfile, xml.etree.ElementTree as ET

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.evlarix.authenticatorapp'
T = os.path.abspath(sys.argv[3] if len(sys.argv) > 3 else 'target')
AAR_DIR, GEN = f'{T}/aar', f'{T}/generated-sources/r'


def aars(listing):
    text = open(listing).read().strip()
    return [p for p in text.split(os.pathsep) if p.endswith('.aar')] if text else []


def unpack_classes(aar, out, dest):
    """Extracts the AAR and copies its classes.jar and libs/*.jar into dest."""
    if not os.path.isdir(out):
        zipfile.ZipFile(aar).extractall(out)
    jars = [f'{out}/classes.jar'] + [f'{out}/libs/{j}' for j in sorted(os.listdir(f'{out}/libs'))
                                     if j.endswith('.jar')] if os.path.isdir(f'{out}/libs') else [f'{out}/classes.jar']
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for n in z.namelist():
                    if n.endswith('/') or (n.startswith('META-INF/') and not n.endswith('.kotlin_module')):
                        continue
                    z.extract(n, dest)


def fix_res(res):
    """Makes a library's res link against API 29 with aapt2 2.19."""
    for d in os.listdir(res):
        m = re.search(r'-v(\d+)', d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(f'{res}/{d}')
    macros = {}
    for root, _, files in os.walk(res):
        for f in files:
            if f.endswith('.xml'):
                text = open(f'{root}/{f}', encoding='utf-8').read()
                new = text.replace('<attr name="android:lStar"/>', '')
                for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', new):
                    macros[name] = value
                new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', new)
                if new != text:
                    open(f'{root}/{f}', 'w', encoding='utf-8').write(new)
    if macros:
        for root, _, files in os.walk(res):
            for f in files:
                if f.endswith('.xml'):
                    text = open(f'{root}/{f}', encoding='utf-8').read()
                    new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
                    if new != text:
                        open(f'{root}/{f}', 'w', encoding='utf-8').write(new)


def read_symbols(path):
    """R.txt as {(type, name): (java type, value)}."""
    symbols = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, names, linked):
    """An R class for a library package, with the library's names and the app's linked values."""
    types = {}
    for (kind, name), _ in names.items():
        value = linked.get((kind, name))
        if value is None and kind == 'styleable' and name == 'ColorStateListItem_android_lStar':
            value = linked.get(('styleable', 'ColorStateListItem_lStar'))
        if value is not None:
            types.setdefault(kind, []).append((name, value))
    path = f'{GEN}/{package.replace(".", "/")}/R.java'
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as out:
        out.write(f'package {package};\n\npublic final class R {{\n')
        for kind in sorted(types):
            out.write(f'  public static final class {kind} {{\n')
            for name, (jtype, value) in types[kind]:
                value = value.replace('{', '{ ').replace('}', ' }') if jtype == 'int[]' else value
                init = f'new int[]{value}' if jtype == 'int[]' else value
                out.write(f'    public static final {jtype} {name} = {init};\n')
            out.write('  }\n')
        out.write('}\n')


def main(main_list, all_list):
    main_aars = aars(main_list)
    test_aars = [a for a in aars(all_list) if a not in main_aars]
    os.makedirs(AAR_DIR, exist_ok=True)
    libraries = []
    for aar, dest in [(a, f'{T}/classes') for a in main_aars] + [(a, f'{T}/test-classes') for a in test_aars]:
        out = f'{AAR_DIR}/{os.path.basename(aar)[:-4]}'
        fresh = not os.path.isdir(out)
        unpack_classes(aar, out, dest)
        if dest.endswith('/classes'):
            if fresh and os.path.isdir(f'{out}/res'):
                fix_res(f'{out}/res')
            libraries.append(out)
    compiled = []
    for lib in libraries:
        if os.path.isdir(f'{lib}/res') and os.listdir(f'{lib}/res'):
            if not os.path.exists(f'{lib}/res.zip'):
                subprocess.run(['aapt2', 'compile', '--dir', f'{lib}/res', '-o', f'{lib}/res.zip'], check=True)
            compiled.append(f'{lib}/res.zip')
    subprocess.run(['aapt2', 'compile', '--dir', 'src/main/res', '-o', f'{T}/app-res.zip'], check=True)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    link = ['aapt2', 'link', '-I', FRAMEWORK, '--manifest', 'src/main/AndroidManifest.xml', '--auto-add-overlay',
            '--java', GEN, '--output-text-symbols', f'{T}/R.txt', '-o', f'{T}/resources.ap_']
    if os.path.isdir('src/main/assets'):
        link += ['-A', 'src/main/assets']
    for res in compiled + [f'{T}/app-res.zip']:
        link += ['-R', res]
    subprocess.run(link, check=True)
    linked = read_symbols(f'{T}/R.txt')
    for lib in libraries:
        if os.path.exists(f'{lib}/R.txt') and os.path.getsize(f'{lib}/R.txt'):
            package = ET.parse(f'{lib}/AndroidManifest.xml').getroot().get('package')
            if package != APP_PACKAGE:
                write_r(package, read_symbols(f'{lib}/R.txt'), linked)
    config = f'{T}/test-classes/com/android/tools/test_config.properties'
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as out:
        out.write(f'android_merged_manifest={os.path.abspath("src/main/AndroidManifest.xml")}\n'
                  f'android_resource_apk={T}/resources.ap_\nandroid_custom_package={APP_PACKAGE}\n')


if __name__ == '__main__':
    main(*sys.argv[1:3])
