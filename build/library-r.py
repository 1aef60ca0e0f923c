# Writes R.java for each library package from its R.txt, with the ids that aapt gave the linked app.
import os, sys
app_r, gen = sys.argv[1], sys.argv[2]
ids = {}
for line in open(app_r):
    kind, cls, name, value = line.rstrip('\n').split(' ', 3)
    ids[(cls, name)] = (kind, value)
done = {'com.dorrevex.audioreading', 'com.garribex.common', 'com.leon.filemanagerlibrary'}
for spec in sys.argv[3:]:
    pkg, r_txt = spec.split(':', 1)
    if pkg in done:
        continue
    done.add(pkg)
    classes = {}
    for line in open(r_txt):
        cls, name = line.split(' ', 3)[1:3]
        if (cls, name) in ids:
            kind, value = ids[(cls, name)]
            classes.setdefault(cls, []).append('    public static %s %s = %s;' % (kind, name, value))
    folder = os.path.join(gen, *pkg.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w') as out:
        out.write('package %s;\n\npublic final class R {\n' % pkg)
        for cls, fields in classes.items():
            out.write('  public static final class %s {\n%s\n  }\n' % (cls, '\n'.join(fields)))
        out.write('}\n')
