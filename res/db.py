"""Writes /db, the game's lookup tables 0-9, from the readable tables in res/db/."""
import os
import struct

HERE = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'db')
SCREENS = 72
RULES = 72
TEXTS = 286
SPRITES = 141
VOICES = 6
ALL = 0x7FFF            # load mask: needed in every kind of load


def lines(name):
    with open(os.path.join(HERE, name), encoding='utf-8') as f:
        for line in f:
            line = line.split('#')[0].strip()
            if line:
                yield line


def num(s):
    return 0 if s == '-' else int(s)


def result(s):
    return 72 + int(s[1:]) if s.startswith('B') else int(s)


def entry(words):
    """'cN aN -> result' (after the command) as cond | action<<8 | result<<16."""
    cond = action = 0
    for w in words[:-2]:
        if w[0] == 'c':
            cond = int(w[1:])
        elif w[0] == 'a':
            action = int(w[1:])
    return cond | action << 8 | (result(words[-1]) & 0xFFFF) << 16


def signed(v):
    return v - (1 << 32) if v & 0x80000000 else v


def table(widths, rows):
    out = bytearray(struct.pack('>b', len(widths)) + bytes(widths) + struct.pack('>H', len(rows)))
    for row in rows:
        for w, v in zip(widths, row):
            out += (v & ((1 << 8 * w) - 1)).to_bytes(w, 'big')
    return out


def screens():
    rows = [[0, 0xFF01, 0] for _ in range(SCREENS)]
    for line in lines('screens.txt'):
        m, frame, enter, leave, once, dur, thread, repaint, kind, dlg, sub = line.split()
        t = 255 if thread == '-' else int(thread)
        rows[int(m)] = [num(once) << 24 | num(enter) << 16 | num(leave) << 8 | num(frame),
                        int(dur) << 16 | t << 8 | int(repaint),
                        int(sub) << 16 | int(dlg) << 8 | int(kind)]
    return rows


def slots():
    slot = [2] * RULES
    for line in lines('rules.txt'):
        s, rules = line.split(':')
        for r in rules.split():
            slot[int(r)] = int(s)
    return [[s] for s in slot]


def branches():
    index, entries = [], []
    for line in lines('branches.txt'):
        name, chain = line.split(':')
        assert int(name[1:]) == len(index)
        index.append([len(entries)])
        for e in chain.split(';'):
            words = e.split()
            entries.append([entry(['c' + words[0]] + words[1:])])
    return index, entries


def commands():
    rows = []
    for line in lines('commands.txt'):
        where, what = line.split(':')
        words = what.split()
        for m in where.split():
            rows.append([int(m) | int(words[0]) << 16, signed(entry(words[1:]))])
    return rows


def write(out):
    index, entries = branches()
    tables = [
        table([4, 4, 4], screens()),
        table([1], slots()),
        table([2], index),
        table([4], entries),
        table([4, 4], commands()),
        table([2], [[ALL]] * TEXTS),
        table([2], [[ALL]] * SPRITES),
        table([2], [[ALL]] * VOICES),
        table([1, 1, 1, 1], [[int(v) for v in l.split()] for l in lines('levels.txt')]),
        table([1, 1], [[int(v) for v in l.split()] for l in lines('scores.txt')]),
    ]
    with open(os.path.join(out, 'db'), 'wb') as f:
        f.write(b'db\0' + bytes([len(tables)]) + b''.join(tables))
