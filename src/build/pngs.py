# Writes the placeholder art: one solid shape a PNG, from src/main/data/png.txt
# (lines "FILE W H AARRGGBB|RRGGBB [rect|disc]"). Run: python3 src/build/pngs.py src/main/data/png.txt OUTDIR
import struct, sys, zlib

def png(w, h, argb, shape):
    a, r, g, b = (argb >> 24) & 255 if argb > 0xFFFFFF else 255, (argb >> 16) & 255, (argb >> 8) & 255, argb & 255
    rows = b''
    for y in range(h):
        row = b'\0'
        for x in range(w):
            inside = shape != 'disc' or ((x + .5 - w / 2) / (w / 2)) ** 2 + ((y + .5 - h / 2) / (h / 2)) ** 2 <= 1
            row += bytes((r, g, b, a if inside else 0))
        rows += row
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d))
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(rows, 9)) + chunk(b'IEND', b''))

for line in open(sys.argv[1], encoding='utf-8'):
    t = line.split()
    if t and not t[0].startswith('#'):
        open(sys.argv[2] + '/' + t[0], 'wb').write(png(int(t[1]), int(t[2]), int(t[3], 16), t[4] if len(t) > 4 else 'rect'))
