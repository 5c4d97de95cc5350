#!/usr/bin/env python3
"""Build step for Maven (generate-sources): puts the Android libraries' AAR classes on the class path,
makes R classes and the resource apk with Debian's aapt, and copies the sources that compile
(src/main/java less the patterns of build-excludes.txt) to target/filtered-src.
Usage: python3 tools/android.py <target dir>"""
import fnmatch, glob, os, re, shutil, subprocess, sys, zipfile

target = sys.argv[1] if len(sys.argv) > 1 else 'target'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def unpack_aars(files_dir, aar_dir):
    names = []
    for aar in sorted(glob.glob(os.path.join(files_dir, '*.aar'))):
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(aar_dir, name)
        if not os.path.isdir(dest):
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
        names.append(name)
    return names


def extract_jars(aar_dir, names, classes_dir, keep_meta_inf=True):
    """Every classes.jar and libs/*.jar of the AARs into classes_dir (META-INF/*.kotlin_module kept)."""
    marker = os.path.join(classes_dir, '.aar-classes')
    if os.path.exists(marker):
        return
    for name in names:
        for jar in glob.glob(os.path.join(aar_dir, name, 'classes.jar')) + glob.glob(os.path.join(aar_dir, name, 'libs', '*.jar')):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry.endswith('/'):
                        continue
                    if entry.startswith('META-INF/') and not (keep_meta_inf and entry.endswith('.kotlin_module')):
                        continue
                    z.extract(entry, classes_dir)
    open(marker, 'w').close()


def patched_res(aar_dir, names, res_root):
    """Copies of the libraries' res that aapt v1 with the API 29 framework can link (see shared/notes/build.md)."""
    dirs = []
    for name in names:
        src = os.path.join(aar_dir, name, 'res')
        if not os.path.isdir(src) or not os.listdir(src):
            continue
        dest = os.path.join(res_root, name)
        if not os.path.isdir(dest):
            shutil.copytree(src, dest)
            for path in glob.glob(os.path.join(dest, 'values*', '*.xml')):
                text = open(path, encoding='utf-8').read()
                text = re.sub(r'<id +name="([^"]+)" */>', r'<item name="\1" type="id"/>', text)
                text = re.sub(r'<attr +format="[^"]*" +name="(android:[^"]+)"', r'<attr name="\1"', text)
                text = re.sub(r'<attr +name="(android:[^"]+)" +format="[^"]*"', r'<attr name="\1"', text)
                text = re.sub(r'<attr +name="android:lStar" */>', '<attr format="float" name="android_lStar"/>', text)
                open(path, 'w', encoding='utf-8').write(text)
            for path in glob.glob(os.path.join(dest, 'layout*', '*.xml')):
                text = open(path, encoding='utf-8').read()
                open(path, 'w', encoding='utf-8').write(text.replace('"@id/', '"@+id/'))
        dirs.append(dest)
    return dirs


def library_packages(aar_dir, names):
    packages = []
    for name in names:
        rtxt = os.path.join(aar_dir, name, 'R.txt')
        manifest = os.path.join(aar_dir, name, 'AndroidManifest.xml')
        if os.path.exists(rtxt) and os.path.getsize(rtxt) and os.path.exists(manifest):
            match = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
            if match and match.group(1) not in packages:
                packages.append(match.group(1))
    return packages


def aapt(res_dirs, packages):
    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch',
           '-M', 'src/main/AndroidManifest.xml', '-S', 'src/main/res']
    for d in res_dirs:
        cmd += ['-S', d]
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    cmd += ['-I', FRAMEWORK, '-J', gen, '-F', os.path.join(target, 'resources.ap_'),
            '--extra-packages', ':'.join(['com.ixlera.sdk'] + packages)]
    run = subprocess.run(cmd, capture_output=True, text=True)
    noise = re.compile(r'^(nothing matches overlay file|\s*$)')
    for line in (run.stdout + run.stderr).splitlines():
        if not noise.match(line):
            print(line)
    if run.returncode:
        sys.exit(run.returncode)


def filtered_sources():
    patterns = []
    if os.path.exists('build-excludes.txt'):
        for line in open('build-excludes.txt', encoding='utf-8'):
            line = line.split('#', 1)[0].strip()
            if line:
                patterns.append(line)
    dest = os.path.join(target, 'filtered-src')
    shutil.rmtree(dest, ignore_errors=True)
    for root, _, files in os.walk('src/main/java'):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), 'src/main/java')
            if any(fnmatch.fnmatch(rel, p) for p in patterns):
                continue
            os.makedirs(os.path.join(dest, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(root, f), os.path.join(dest, rel))


aar_dir = os.path.join(target, 'aar')
names = unpack_aars(os.path.join(target, 'aar-files'), aar_dir)
os.makedirs(os.path.join(target, 'classes'), exist_ok=True)
extract_jars(aar_dir, names, os.path.join(target, 'classes'))
test_names = [n for n in unpack_aars(os.path.join(target, 'test-aar-files'), aar_dir) if n not in names]
os.makedirs(os.path.join(target, 'test-classes'), exist_ok=True)
extract_jars(aar_dir, test_names, os.path.join(target, 'test-classes'), keep_meta_inf=False)
aapt(patched_res(aar_dir, names, os.path.join(target, 'aar-res')), library_packages(aar_dir, names))
filtered_sources()
