#!/usr/bin/env python3
"""Android build step for Maven (there is no Android SDK here).

1. Unpacks the AAR libraries that Maven copied to target/aars and puts their classes into
   target/classes, so that they are on the compile and test class paths.
2. Rewrites their res/ where Debian's aapt (API 29) can't read newer resource forms.
3. Runs aapt: R.java for the app's packages and resources.ap_ for Robolectric.
4. Writes each library's R class from its R.txt names, with the ids of the app's R.txt.
"""
import os, re, shutil, subprocess, sys, zipfile

framework_res = sys.argv[1]
target = 'target'
aar_dir, unpacked, gen = f'{target}/aars', f'{target}/aar', f'{target}/generated-sources/r'
classes = f'{target}/classes'
NEW_FRAMEWORK_ATTRS = ['lStar']


def unpack(aar):
    out = os.path.join(unpacked, os.path.basename(aar)[:-4])
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        rewrite_res(os.path.join(out, 'res'))
    jars = [os.path.join(out, 'classes.jar')]
    libs = os.path.join(out, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
    stamp = os.path.join(out, '.extracted')
    for jar in [] if os.path.exists(stamp) else jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for n in z.namelist():
                    if not n.endswith('/') and not re.match(r'META-INF/.*\.(SF|RSA|DSA)$', n):
                        z.extract(n, classes)
    open(stamp, 'w').close()
    return out


def rewrite_res(res):
    if not os.path.isdir(res):
        return
    for d in os.listdir(res):
        m = re.search(r'-v(\d+)(-|$)', d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
    macros = {}
    files = [os.path.join(r, f) for r, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
    for f in files:
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[name] = value.strip()
    for f in files:
        text = open(f, encoding='utf-8').read()
        orig = text
        in_values = os.path.basename(os.path.dirname(f)).startswith('values')
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if in_values:
            text = re.sub(r'<id name=', '<item type="id" name=', text)
            text = re.sub(r'<dimen name="([^"]+)">([-\d.]+%p?)</dimen>',
                          r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
            text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
            text = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
            for a in NEW_FRAMEWORK_ATTRS:
                text = re.sub(r'<attr name="android:%s"\s*/>' % a, '<attr name="android_%s" format="float"/>' % a, text)
                text = re.sub(r'\s*<item name="android:%s">[^<]*</item>' % a, '', text)
        else:
            text = text.replace('"@id/', '"@+id/')
            for a in NEW_FRAMEWORK_ATTRS:
                text = re.sub(r'\s+android:%s="[^"]*"' % a, '', text)
        if text != orig:
            open(f, 'w', encoding='utf-8').write(text)


def read_rtxt(path):
    entries = {}
    for line in open(path, encoding='utf-8'):
        parts = line.rstrip('\n').split(' ', 3)
        if len(parts) == 4:
            entries[(parts[1], parts[2])] = (parts[0], parts[3])
    return entries


def write_library_r(lib, app_r):
    rtxt, manifest = os.path.join(lib, 'R.txt'), os.path.join(lib, 'AndroidManifest.xml')
    if not os.path.exists(rtxt) or not os.path.exists(manifest):
        return
    pkg = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
    if pkg in ('com.evroren.miniprompter', 'com.evroren.prompter', 'com.evroren.framework'):
        return
    types = {}
    for (rtype, name) in read_rtxt(rtxt):
        if (rtype, name) in app_r:
            types.setdefault(rtype, []).append(name)
    path = os.path.join(gen, *pkg.split('.'), 'R.java')
    if not types or os.path.exists(path):
        return
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as out:
        out.write('package %s;\n\npublic final class R {\n' % pkg)
        for rtype in sorted(types):
            out.write('  public static final class %s {\n' % rtype)
            for name in sorted(types[rtype]):
                jtype, value = app_r[(rtype, name)]
                value = value.replace('{', '{ ').replace('}', ' }') if jtype == 'int[]' else value
                out.write('    public static %s %s = %s;\n' % (jtype, name, value))
            out.write('  }\n')
        out.write('}\n')


def main():
    if os.path.isdir(gen):
        shutil.rmtree(gen)
    os.makedirs(gen)
    libs = [unpack(os.path.join(aar_dir, a)) for a in sorted(os.listdir(aar_dir)) if a.endswith('.aar')]
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', 'src/main/AndroidManifest.xml', '-S', 'src/main/res']
    for lib in libs:
        if os.path.isdir(os.path.join(lib, 'res')) and os.listdir(os.path.join(lib, 'res')):
            cmd += ['-S', os.path.join(lib, 'res')]
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    cmd += ['-I', framework_res, '-J', gen, '--extra-packages', 'com.evroren.prompter:com.evroren.framework',
            '--output-text-symbols', target, '-F', f'{target}/resources.ap_']
    subprocess.run(cmd, check=True)
    app_r = read_rtxt(f'{target}/R.txt')
    for lib in libs:
        write_library_r(lib, app_r)


main()
