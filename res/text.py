"""Texts: writes the language files /en /de /es /fr /it from res/text/<code>.txt, and /$check.

A source line is `id<TAB>text` (UTF-8); blank lines and lines starting with `#` are skipped.
Each file: 3 ignored bytes, u16 count, then per id in ascending order u16 id, u16 length
(2 + the UTF length) and the string as DataOutputStream.writeUTF writes it (k()/l()/f() read
it so). All 286 ids must be there.
"""
import os
import struct

COUNT = 286
LANGUAGES = ['en', 'de', 'es', 'fr', 'it']
SRC = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'text')

# /$check records for the text-fit check (*787#): id, width, height, body font, heading font,
# mode (1 wrapped box, 2 one line, other: width/height limits, 0 = none). The list ends at id -1.
# The report lists "id:code": 1 too big, 2 glyph missing (bitmap fonts only; /fnt has none),
# 3 a word has to be broken. Here 23 (Back) fits its soft key, 256 needs more than one page of
# the in-game dialog and the long word of award 119 does not fit under its 40-px icon.
CHECK = [
   (23, 84, 20, 0, 0, 2),
   (256, 114, 47, 0, 1, 1),
   (119, 40, 200, 0, 1, 1),
]


def read(code):
   texts = {}
   with open(os.path.join(SRC, code + '.txt'), encoding='utf-8') as f:
      for line in f:
         line = line.rstrip('\n')
         if not line or line.startswith('#'):
            continue
         key, text = line.split('\t', 1)
         assert int(key) not in texts, (code, key)
         texts[int(key)] = text
   assert sorted(texts) == list(range(COUNT)), (code, set(range(COUNT)) ^ set(texts))
   return texts


def utf(text):
   # modified UTF-8 equals UTF-8 for these texts: no NUL, nothing outside the BMP
   assert '\0' not in text and all(ord(c) < 0x10000 for c in text)
   data = text.encode('utf-8')
   return struct.pack('>H', len(data)) + data


def write(out):
   for code in LANGUAGES:
      texts = read(code)
      body = bytearray(b'\0\0\0' + struct.pack('>H', COUNT))
      for key in range(COUNT):
         record = utf(texts[key])
         body += struct.pack('>HH', key, len(record)) + record
      with open(os.path.join(out, code), 'wb') as f:
         f.write(body)
   check = bytearray()
   for key, width, height, font, head, mode in CHECK:
      check += struct.pack('>hHHBBb', key, width, height, font, head, mode)
   with open(os.path.join(out, '$check'), 'wb') as f:
      f.write(check + struct.pack('>h', -1))
