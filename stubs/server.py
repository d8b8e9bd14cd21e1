#!/usr/bin/env python3
"""Replacement for the app's parking server, for running and testing on this machine.

Python 3 standard library only; data lives in memory, seeded from seed.json beside this file.
Every answer is JSON {"RetCode", "Message", "Data"}: RetCode 0 is success, 4 is "no plate
registered", 2 is "not signed in" (the client hands it to its login listener), 1 is any other
failure. Payment calls record an unpaid order and answer with WeChat and Alipay pay parameters;
nothing here ever completes a payment.
Verification codes are checked here, never sent back to the app: the line "SMS <phone> <code>"
on standard output stands in for the text message.

    python3 stubs/server.py [port]      (port 5001 by default, on 127.0.0.1)

The app sends its requests here when the system property mlpark.server is http://127.0.0.1:5001.
"""
import hashlib
import json
import os
import random
import secrets
import sys
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'seed.json'), encoding='utf-8') as f:
    users = {u['MobilePhone']: u for u in json.load(f)['users']}
codes = {}   # phone -> the code last sent to it
tokens = {}  # AccessToken -> phone
orders = []

NEED_LOGIN = 2


def answer(data=None, code=0, message='成功'):
    return {'RetCode': code, 'Message': message, 'Data': data}


def fail(message, code=1):
    return answer(None, code, message)


def smscode(p):
    phone = p.get('MobilePhone', '')
    if phone not in users:
        return fail('该手机号未注册')
    codes[phone] = '%06d' % random.randint(0, 999999)
    print('SMS %s %s' % (phone, codes[phone]), flush=True)  # stands in for the SMS gateway
    return answer()


def checked_user(p):
    """The user whose phone got the code p carries; the code is used up."""
    phone = p.get('MobilePhone', '')
    if not p.get('AuthCode') or codes.get(phone) != p.get('AuthCode'):
        return None
    del codes[phone]
    return users[phone]


def password_reset(p):
    user = checked_user(p)
    if user is None:
        return fail('验证码不正确')
    user['Password'] = p['Password']
    for token in [t for t, phone in tokens.items() if phone == user['MobilePhone']]:
        del tokens[token]
    return answer()


def pay_password_reset(p):
    user = checked_user(p)
    if user is None:
        return fail('验证码不正确')
    user['PayPsw'] = p['PayPsw']
    return answer()


def login(p):
    user = users.get(p.get('MobilePhone'))
    if user is None or user['Password'] != p.get('Password'):
        return fail('手机号或密码错误')
    token = secrets.token_hex(16)
    tokens[token] = user['MobilePhone']
    return answer({'AccessToken': token})


def cars_list(p, user):
    if not user['Cars']:
        return answer(None, 4, '未注册车牌')
    return answer({'Items': user['Cars']})


def cars_add(p, user):
    plate = p.get('PlateNumber', '').strip().upper()
    if not plate:
        return fail('请输入车牌号')
    if any(car['CarNo'] == plate for car in user['Cars']):
        return fail('车牌已存在')
    car = {'CarNo': plate, 'Bind': 0 if user['Cars'] else 1}
    user['Cars'].append(car)
    return answer(car)


def pay(p, user, path):
    amount = float(p.get('PayPrice') or p.get('CardPrice') or 0)
    ordercode = 'MP%d%04d' % (time.time(), len(orders))
    orders.append({'ordercode': ordercode, 'api': path, 'phone': user['MobilePhone'], 'amount': amount,
                   'paytype': p.get('PayType', p.get('paytype')), 'params': p, 'paid': False})
    wx = {'appid': 'YOUR_WECHAT_APP_ID', 'partnerid': 'YOUR_MCH_ID', 'prepayid': ordercode, 'package': 'Sign=WXPay',
          'noncestr': secrets.token_hex(8), 'timestamp': str(int(time.time()))}
    wx['sign'] = hashlib.md5('&'.join('%s=%s' % (k, wx[k]) for k in sorted(wx)).encode()).hexdigest().upper()
    wx['Package'] = wx.pop('package')
    content = 'out_trade_no=%s&total_amount=%.2f&subject=%s' % (ordercode, amount, path.rsplit('/', 1)[1])
    return answer({'result': {'WxResponse': wx, 'AliResponse': {'Content': content}}})


PUBLIC = {'/api/Users/Smscode': smscode, '/api/Users/PasswordReset': password_reset,
          '/api/Users/PayPasswordReset': pay_password_reset, '/api/Users/Login': login}
SIGNED = {'/api/Cars/List': cars_list, '/api/Cars/Add': cars_add}
PAYMENTS = {'/api/UserParkingPay/ParkingPayNotice', '/api/Transaction/ArrearsLastPay', '/api/Transaction/ArrearsPay',
            '/api/Transaction/ParkApply', '/api/Transaction/RenewApply', '/api/Transaction/NoApplyArrearspay',
            '/api/Transaction/NoApplyArrearsPayMany', '/api/Coupon/UserBuyMonthCard', '/api/Coupon/UserRenewMonthCard'}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        try:
            p = json.loads(self.rfile.read(int(self.headers.get('Content-Length', 0))) or b'{}')
        except ValueError:
            return self.send(400, fail('请求格式错误'))
        if self.path in PUBLIC:
            return self.send(200, PUBLIC[self.path](p))
        if self.path not in SIGNED and self.path not in PAYMENTS:
            return self.send(404, fail('接口不存在'))
        phone = tokens.get(p.get('AccessToken'))
        if phone is None:
            return self.send(200, fail('请先登录', NEED_LOGIN))
        user = users[phone]
        self.send(200, SIGNED[self.path](p, user) if self.path in SIGNED else pay(p, user, self.path))

    def send(self, status, body):
        data = json.dumps(body, ensure_ascii=False).encode('utf-8')
        self.send_response(status)
        self.send_header('Content-Type', 'application/json; charset=utf-8')
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 5001
    ThreadingHTTPServer(('127.0.0.1', port), Handler).serve_forever()
