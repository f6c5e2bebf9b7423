"""Levels: writes /levels from the maps res/levels/00.txt (tutorial) .. 16.txt (world 4 level 4).

/levels is a list of blocks `u16 size, size bytes`, ended by a size 0; block k is level k.
A block: s8 W, s8 H, W*H tile bytes, W*H object bytes (both row by row), s8 sectors across,
s8 sectors down, u8 raised-block count, per block (u8 left, top, right, bottom, flags, sides),
per sector (s8 count, block ids), s8 zone count, per zone (left, top, right, bottom, type),
s8 marker count, per marker (x, y), s8 script length, script bytes.

A map file has the section `tiles` and the section `objects`, H rows of W cells each; a cell is
two characters and cells are parted by one space. Then the script lines. `#` starts a comment.

Tiles:  ..  ground (10)       ,,  painted ground (14)   ~~  water (12)
        []  wall (1; its object is solid 94 unless the objects grid says otherwise)
        Rc  a paintable building cell: R region A..H (region id 0..7, the height: A B low,
            C D middle, E..H high), c its colour 0..6 or 7 for none. The cells of one
            building share their token and make a rectangle; it becomes a raised block.
Objects: .. nothing   St player start (90)   Ex exit (91)   [] solid (94)
        Pb Pr Py  paint source blue, red, yellow (4, 5, 6)   ?? random item (7)
        oN  obstacle overlay N (1, 2, 3, 8, 9, b = 11)
        uN  unit N = 1..4 (16..19)        gN  gate N = 1..8 (21..28)
        GN  goal tile N = 1..4 (29..32), on the top-left cell of a building (a zone is made)
        sN  switch N = 1..4 (33..36), on every cell of the switch building (a zone is made)
        eN  event marker N = 1..8 (37..44)   cN  tile of catch-units group N = 1..4 (85..88)
        NN  waypoint NN = 01..16 (69..84)    sp  spawn point of a bonus drop (89)
        ==  connector (92), on every cell of a building: it takes the colour of the one
            painted next to it    gp  narrow gap (93)    d5 d6  decoration 95, 96 (a flat block)
The markers shown while the player is inked (colour 8) are the top-left cells of the water pools.

Script lines (numbers as the loader reads them; texts are T156 + the offset, -1 none):
  sectors ACROSS DOWN                                   (default 1 1)
  level GATE                 command 20; GATE 1..8: the gate that opens at the target, 0 none
  skip N                     command 19 (the loader ignores it)
  switch SLOT NAME COLOUR NEED POINTS R0..R7            command 21; R = colour per region id
  route ID TIME BONUS BTIME TITLE FAIL OK GATE WP..     command 22, event type 0, waypoints 1..16
  goal ID KIND TIME BONUS BTIME TITLE FAIL OK GATE      command 23, event type 1, goal tiles KIND
  paint ID COUNT COLOUR TIME BONUS BTIME TITLE FAIL OK GATE      command 24, event type 2
  catch ID KIND UNIT TIME BONUS BTIME TITLE FAIL OK GATE         command 25, event type 3
"""
import os
import struct

SRC = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'levels')
TILES = {'..': 10, ',,': 14, '~~': 12, '[]': 1}
OBJECTS = {'..': 0, 'St': 90, 'Ex': 91, '[]': 94, 'Pb': 4, 'Pr': 5, 'Py': 6, '??': 7, 'sp': 89,
           '==': 92, 'gp': 93, 'd5': 95, 'd6': 96, 'ob': 11}


def tile(t):
   if t in TILES:
      return TILES[t]
   return 0x40 | 'ABCDEFGH'.index(t[0]) << 3 | int(t[1])


def obj(t):
   if t in OBJECTS:
      return OBJECTS[t]
   if t.isdigit():
      return 68 + int(t)
   n = int(t[1])
   return {'o': 0, 'u': 15, 'g': 20, 'G': 28, 's': 32, 'e': 36, 'c': 84}[t[0]] + n


def grid(rows):
   return [[r[i:i + 2] for i in range(0, len(r) + 1, 3)] for r in rows]


def block(name):
   with open(os.path.join(SRC, name), encoding='utf-8') as f:
      lines = [l.rstrip('\n') for l in f if not l.startswith('#')]
   lines = [l for l in lines if l.strip()]
   t, o = lines.index('tiles'), lines.index('objects')
   tiles, objs = grid(lines[t + 1:o]), grid(lines[o + 1:o + 1 + o - t - 1])
   h, w = len(tiles), len(tiles[0])
   assert 11 <= w <= 12 and 13 <= h <= 14 and len(objs) == h, name
   tb = [[tile(c) for c in row] for row in tiles]
   ob = [[obj(c) if c != '..' or tiles[y][x] != '[]' else 94 for x, c in enumerate(row)]
         for y, row in enumerate(objs)]
   assert all(len(r) == w for r in tiles + objs), name
   # Raised blocks: one per building; flat blocks for decorations
   blocks, zones, seen = [], [], set()
   for y in range(h):
      for x in range(w):
         if tb[y][x] & 0x40 and (x, y) not in seen:
            r = x
            while r + 1 < w and tiles[y][r + 1] == tiles[y][x]:
               r += 1
            b = y
            while b + 1 < h and tiles[b + 1][x] == tiles[y][x]:
               b += 1
            cells = {(i, j) for i in range(x, r + 1) for j in range(y, b + 1)}
            assert all(tiles[j][i] == tiles[y][x] for i, j in cells), (name, x, y)
            seen |= cells
            blocks.append((x, y, r, b, 0x80, 15))
            if 29 <= ob[y][x] <= 36:
               zones.append((x, y, r, b, ob[y][x]))
         if ob[y][x] in (95, 96):
            blocks.append((x, y, x, y, 0, 0))
   markers, wet = [], set()
   for y in range(h):
      for x in range(w):
         if tb[y][x] == 12 and (x, y) not in wet:
            markers.append((x, y))
            todo = [(x, y)]
            while todo:
               i, j = todo.pop()
               if 0 <= i < w and 0 <= j < h and tb[j][i] == 12 and (i, j) not in wet:
                  wet.add((i, j))
                  todo += [(i + 1, j), (i - 1, j), (i, j + 1), (i, j - 1)]
   sx, sy, script = 1, 1, []
   for l in lines[o + 1 + h:]:
      word = l.split('#')[0].split()
      if not word:
         continue
      v = [int(a) for a in word[1:]]
      if word[0] == 'sectors':
         sx, sy = v
      elif word[0] == 'level':
         script += [20, 0, v[0], 0]
      elif word[0] == 'skip':
         script += [19, v[0]]
      elif word[0] == 'switch':
         script += [21] + v[:5] + [0] + v[5:13]
      elif word[0] == 'route':
         script += [22, v[0]] + (v[8:] + [-1] * 8)[:8] + v[1:7] + [0, v[7]]
      elif word[0] == 'goal':
         script += [23] + v[:8] + [0, v[8]]
      elif word[0] == 'paint':
         script += [24] + v[:9] + [0, v[9]]
      elif word[0] == 'catch':
         script += [25] + v[:3] + [0] + v[3:9] + [0, v[9]]
      else:
         raise ValueError(name + ': ' + l)
   assert 20 in script[:1] and len(script) <= 127 and len(zones) <= 20 and len(markers) <= 8, name
   be, bf = w // sx, h // sy
   out = [w, h] + [c for row in tb for c in row] + [c for row in ob for c in row]
   out += [sx, sy, len(blocks)] + [c for b in blocks for c in b]
   for cy in range(sy):
      for cx in range(sx):
         ids = [k for k, b in enumerate(blocks)
                if min(b[0] // be, sx - 1) <= cx <= min(b[2] // be, sx - 1)
                and min(b[1] // bf, sy - 1) <= cy <= min(b[3] // bf, sy - 1)]
         out += [len(ids)] + ids
   out += [len(zones)] + [c for z in zones for c in z]
   out += [len(markers)] + [c for m in markers for c in m]
   out += [len(script)] + script
   return bytes(c & 0xFF for c in out)


def write(out):
   with open(os.path.join(out, 'levels'), 'wb') as f:
      for k in range(17):
         b = block('%02d.txt' % k)
         f.write(struct.pack('>H', len(b)) + b)
      f.write(struct.pack('>H', 0))
