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
# 23 "Back" fits its soft key; 47 "Help" is set taller than 1 px (too big, 1); 231's "{0}:{1}"
# fits; the word in 229 cannot fit a line 10 px wide (broken word, 3); 12 fits a 176x60 box.
CHECK = [
   (23, 60, 20, 0, 0, 2),
   (47, 0, 1, 0, 0, 0),
   (231, 60, 20, 0, 0, 0),
   (229, 10, 200, 0, 0, 1),
   (12, 176, 60, 0, 0, 1),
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
