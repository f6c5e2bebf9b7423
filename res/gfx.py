"""Writes /fnt, /outfits, /images and /splash1-3.png from res/gfx/: system fonts, and one
plain flat-coloured block per sprite (placeholder art of the size its drawing code expects)."""
import os
import struct
import zlib

HERE = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'gfx')
SPRITES = 141


def lines(name):
    with open(os.path.join(HERE, name), encoding='utf-8') as f:
        for line in f:
            line = line.split('#')[0].strip()
            if line:
                yield line.split()


def fonts():
    out = bytearray(b'fn\0' + bytes([0, 7]))          # no glyph tables, 7 font records
    for f, face, style, size, rgb in (l[:5] for l in lines('fonts.txt')):
        rec = bytes([0, int(face) | int(style) | int(size)]) + bytes.fromhex(rgb) + bytes(7)
        out += struct.pack('>hh', int(f), len(rec)) + rec
    return out


def sprites():
    s = [None] * SPRITES
    for ids, w, h, anchor, rgb, *use in lines('sprites.txt'):
        first, _, last = ids.partition('-')
        for i in range(int(first), int(last or first) + 1):
            s[i] = (int(w), int(h), int(anchor), bytes.fromhex(rgb))
    return s


def outfits(s):
    # one image per record: transform 0, its own group; records: palette i, no frames, image i
    out = bytearray(b'ou\0' + struct.pack('>H', SPRITES))
    for i in range(SPRITES):
        out += struct.pack('>BH', 0, i)
    out += struct.pack('>H', SPRITES)
    for i, (w, h, anchor, rgb) in enumerate(s):
        out += struct.pack('>HBBbbBB', i, anchor, 1, 0, 0, 0, 0) + b'\0' + struct.pack('>HH', 1, i)
    out += struct.pack('>H', SPRITES)
    for w, h, anchor, rgb in s:
        edge = bytes(c * 2 // 3 for c in rgb)             # index 0 clear, 1 fill, 2 edge
        out += struct.pack('>H', 3) + bytes(3) + rgb + edge + struct.pack('>H', 0)
    return out


def images(s):
    out = bytearray(b'im\0\0\0')
    for w, h, anchor, rgb in s:
        px = bytearray(b'\2' * w + (b'\2' + b'\1' * (w - 2) + b'\2') * (h - 2) + b'\2' * w
                       if w > 2 and h > 2 else b'\1' * (w * h))
        out += struct.pack('>HH', w, h) + px
    return out


def png(w, h, rgb):
    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))
    raw = (b'\0' + bytes(rgb) * w) * h
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))


def write(out):
    s = sprites()
    for name, data in (('fnt', fonts()), ('outfits', outfits(s)), ('images', images(s))):
        with open(os.path.join(out, name), 'wb') as f:
            f.write(data)
    for k, rgb in enumerate(((224, 224, 224), (200, 216, 232), (232, 216, 200))):
        with open(os.path.join(out, 'splash%d.png' % (k + 1)), 'wb') as f:
            f.write(png(120, 80, rgb))
