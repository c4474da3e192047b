// Stand-in for the driver app's backend on loopback: the service's HTTP API (one listener per ApiClient.devUrl40NN
// port, 4000-4015), its socket.io 2.x server (PingService), Google's directions and geocoding web services, and the
// platform's other side (/_sim/*: a rider's request, the SMS gateway). State is kept in memory, seeded from data/.
// Start: node stubs/server/server.js    Env: HOST (127.0.0.1), SOCKET_PORT (3000), DATA_DIR (stubs/server/data)
'use strict';
const http = require('http'), fs = require('fs'), path = require('path'), crypto = require('crypto'), qs = require('querystring');

const HOST = process.env.HOST || '127.0.0.1';
const SOCKET_PORT = +(process.env.SOCKET_PORT || 3000);
const DATA = process.env.DATA_DIR || path.join(__dirname, 'data');
const load = f => JSON.parse(fs.readFileSync(path.join(DATA, f), 'utf8'));
const strip = o => Object.fromEntries(Object.entries(o).filter(([k]) => !k.startsWith('_')));
const config = strip(load('config.json')), P = load('platform.json');
const state = { users: {}, tokens: {}, otps: {}, verified: {}, vehicles: {}, trips: {}, sockets: {}, locations: {}, chats: [], nextId: 1000 };
for (const u of load('users.json').users) { state.users[u.id] = u; if (u.vehicle) state.vehicles[u.vehicle.id] = Object.assign(u.vehicle, { driver_id: u.id }); }
const newId = () => String(++state.nextId);
const yn = b => (b ? 'Y' : 'N');
const log = (...a) => console.log(new Date().toISOString(), ...a);

// ---- answers: success = 200 {success:true, message, ...fields}; failure = 4xx {success:false, message, error:[message]}
class Fail extends Error { constructor(code, msg) { super(msg); this.code = code; } }
const fail = (code, msg) => { throw new Fail(code, msg); };
const need = (p, ...keys) => { for (const k of keys) if (p[k] === undefined || p[k] === '') fail(400, `The ${k} field is required.`); };
function send(res, code, body) {
    const s = JSON.stringify(body);
    res.writeHead(code, { 'Content-Type': 'application/json; charset=utf-8', 'Content-Length': Buffer.byteLength(s) });
    res.end(s);
}

// ---- users, tokens, OTPs
const digits = s => String(s || '').replace(/\D/g, '');
const phoneKey = (dial, phone) => digits(dial) + '-' + digits(phone);
const phoneOf = p => p.phone_no || p.phone_number || p.phone;
const findUser = (dial, phone) => Object.values(state.users).find(u => digits(u.phone_no) === digits(phone)
    && (!dial || digits(u.dial_code) === digits(dial)));
function userOf(id) { return state.users[id] || fail(404, 'Driver not found.'); }
function publicUser(u) {
    const { password, vehicle, bank_details, extra_fields, documents, ...rest } = u;
    return rest;
}
function loginBody(u, message) {
    const token = crypto.randomBytes(20).toString('hex');
    state.tokens[token] = u.id;
    const v = u.vehicle || {};
    return {
        message: message || 'Logged in successfully.',
        token_detail: { token, type: P.token_type },
        user: publicUser(u),
        company_details: P.company,
        assigned_vehicle_details: { id: v.id || '', vehicle_type_id: v.vehicle_type_id || '', vehicle_type_name: v.vehicle_type_name || '',
            manufacturer: v.manufacturer || '', model_name: v.model_name || '', image: v.image || '', color: v.color || '', number_plate: v.number_plate || '' },
    };
}
function sendOtp(p) {
    const phone = phoneOf(p);
    need({ phone }, 'phone');
    const otp = String(crypto.randomInt(10 ** (P.otp.length - 1), 10 ** P.otp.length));
    state.otps[phoneKey(p.dial_code, phone)] = otp;
    log(`OTP for ${p.dial_code || ''} ${phone}: ${otp}`);
    return { message: 'OTP sent successfully.', otp_attempt: { resend_timeout: P.otp.resend_timeout, max_attempt: P.otp.max_attempt } };
}
function markStep(u, key) { u.profile_status[key] = 'Y'; }

// ---- geometry: haversine, straight-line estimates, Google's encoded polyline
const toRad = d => (d * Math.PI) / 180;
function meters(a, b) {
    const dLat = toRad(b.lat - a.lat), dLng = toRad(b.lng - a.lng);
    const h = Math.sin(dLat / 2) ** 2 + Math.cos(toRad(a.lat)) * Math.cos(toRad(b.lat)) * Math.sin(dLng / 2) ** 2;
    return 2 * 6371000 * Math.asin(Math.sqrt(h));
}
const seconds = m => Math.round(m / (P.speed_kmh / 3.6));
function encodePolyline(pts) {
    let out = '', pLat = 0, pLng = 0;
    const enc = v => { v = v < 0 ? ~(v << 1) : v << 1; let s = ''; while (v >= 0x20) { s += String.fromCharCode((0x20 | (v & 0x1f)) + 63); v >>= 5; } return s + String.fromCharCode(v + 63); };
    for (const p of pts) {
        const lat = Math.round(p.lat * 1e5), lng = Math.round(p.lng * 1e5);
        out += enc(lat - pLat) + enc(lng - pLng);
        pLat = lat; pLng = lng;
    }
    return out;
}
function parseLatLng(s) {
    const m = /^\s*(-?\d+(?:\.\d+)?)\s*,\s*(-?\d+(?:\.\d+)?)\s*$/.exec(String(s || '').replace(/^via:/, ''));
    return m ? { lat: +m[1], lng: +m[2] } : null;
}
function knownAddress(pt) { // the nearest address the platform was given (trip pickups and drop-offs), within 100 m
    let best = null, bestD = 100;
    for (const t of Object.values(state.trips)) for (const l of [t.pickup, t.dropoff]) {
        const d = l && l.address ? meters(pt, l) : Infinity;
        if (d <= bestD) { best = l.address; bestD = d; }
    }
    return best;
}
const addressOf = pt => knownAddress(pt) || `${pt.lat.toFixed(6)}, ${pt.lng.toFixed(6)}`;
const km = m => (m / 1000).toFixed(2);
const distText = m => (m >= 1000 ? `${(m / 1000).toFixed(1)} km` : `${Math.round(m)} m`);
const durText = s => `${Math.max(1, Math.round(s / 60))} min${Math.round(s / 60) > 1 ? 's' : ''}`;

function directions(p) {
    const pts = [p.origin, ...String(p.waypoints || '').split('|').filter(w => w && !/^optimize:/.test(w)), p.destination].map(parseLatLng);
    if (pts.some(x => !x)) return { status: 'NOT_FOUND', routes: [], geocoded_waypoints: [] };
    const legs = [];
    for (let i = 1; i < pts.length; i++) {
        const a = pts[i - 1], b = pts[i], m = Math.round(meters(a, b)), s = seconds(m);
        const step = { distance: { text: distText(m), value: m }, duration: { text: durText(s), value: s }, start_location: a, end_location: b,
            polyline: { points: encodePolyline([a, b]) }, html_instructions: 'Head straight to the destination', travel_mode: 'DRIVING' };
        legs.push({ distance: step.distance, duration: step.duration, start_address: addressOf(a), end_address: addressOf(b),
            start_location: a, end_location: b, steps: [step], traffic_speed_entry: [], via_waypoint: [] });
    }
    const lats = pts.map(x => x.lat), lngs = pts.map(x => x.lng);
    return {
        status: 'OK', geocoded_waypoints: pts.map(() => ({ geocoder_status: 'OK', types: ['street_address'] })),
        routes: [{ summary: 'Straight line', legs, overview_polyline: { points: encodePolyline(pts) }, warnings: [], waypoint_order: [],
            bounds: { northeast: { lat: Math.max(...lats), lng: Math.max(...lngs) }, southwest: { lat: Math.min(...lats), lng: Math.min(...lngs) } } }],
    };
}
function geocode(p) {
    const result = (pt, address) => ({ formatted_address: address, geometry: { location: pt, location_type: 'ROOFTOP' },
        address_components: [], place_id: `stand-in:${pt.lat},${pt.lng}`, types: ['street_address'] });
    let pt = parseLatLng(p.latlng);
    if (pt) return { status: 'OK', results: [result(pt, addressOf(pt))] };
    pt = parseLatLng(p.address);
    if (pt) return { status: 'OK', results: [result(pt, addressOf(pt))] };
    const q = String(p.address || '').toLowerCase();
    const hits = [];
    for (const t of Object.values(state.trips)) for (const l of [t.pickup, t.dropoff])
        if (q && l && l.address && l.address.toLowerCase().includes(q)) hits.push(result({ lat: l.lat, lng: l.lng }, l.address));
    return { status: hits.length ? 'OK' : 'ZERO_RESULTS', results: hits };
}

// ---- platform side: a rider's request for the online driver, sent as the socket event the app listens to
const NEW_REQUEST_EVENT = { taxi: 'onNewRequest', pool: 'PnewRequest', schedule: 'SnewRequest', rental: 'RonNewRequest',
    outstation: 'OnewRequest', corporate: 'ConNewRequest', parcel: 'DLonNewRequest' };
const isOnline = id => state.sockets[id] && state.users[id] && state.users[id].online_status !== 'OFF';
function simRequest(p) {
    const type = p.type || 'taxi', event = NEW_REQUEST_EVENT[type] || fail(400, `Unknown type; one of ${Object.keys(NEW_REQUEST_EVENT)}.`);
    need(p, 'pickup_latitude', 'pickup_longitude', 'dropoff_latitude', 'dropoff_longitude');
    const driverId = p.driver_id || Object.keys(state.sockets).find(isOnline);
    if (!driverId || !isOnline(driverId)) fail(409, 'No online driver.');
    const pickup = { lat: +p.pickup_latitude, lng: +p.pickup_longitude, address: p.pickup_address || '' };
    const dropoff = { lat: +p.dropoff_latitude, lng: +p.dropoff_longitude, address: p.dropoff_address || '' };
    pickup.address = pickup.address || addressOf(pickup);
    dropoff.address = dropoff.address || addressOf(dropoff);
    const tripM = meters(pickup, dropoff), here = state.locations[driverId];
    const pickM = here ? meters(here, pickup) : 0;
    const tripId = newId(), loc = l => ({ address: l.address, latitude: String(l.lat), longitude: String(l.lng) });
    const payload = {
        trip_id: tripId, user_id: p.user_id || newId(), driver_id: driverId, status: p.status || '1', message: 'New request',
        notes: p.notes || '', passenger_name: p.passenger_name || 'Rider', arriving_radius: p.arriving_radius || '100', noti_send: 'N',
        trip: { trip_id: tripId, status: p.status || '1', estimated_fare: p.estimated_fare || (P.fare.base + P.fare.per_km * tripM / 1000).toFixed(2),
            trip_distance: km(tripM), trip_duration: String(seconds(tripM)), trip_request_time: +(p.trip_request_time || Date.now()),
            locations: { pickup_location: loc(pickup), dropoff_location: loc(dropoff), way_points: [] } },
        driver: { driver_id: driverId, driver_latitude: here ? String(here.lat) : '', driver_longitude: here ? String(here.lng) : '',
            payment_mode: p.payment_mode || '1', pickup_estimation: { distance: km(pickM), duration: String(seconds(pickM)) } },
    };
    if (type === 'parcel') payload.package_details = { package_type: p.package_type || 'Box', unit: p.unit || 'kg', weight: p.weight || '1' };
    const trip = state.trips[tripId] = { trip_id: tripId, type, driver_id: driverId, status: payload.status, pickup, dropoff, payload, acks: [], path: [] };
    state.sockets[driverId].emit(event, JSON.stringify(payload), ack => trip.acks.push(ack));
    log(`sent ${event} for trip ${tripId} to driver ${driverId}`);
    return { message: 'Request sent.', trip_id: tripId, driver_id: driverId, event, payload };
}

// ---- routes: [port (null = every port), method, path pattern, handler(params, files, req) -> fields]
const routes = [];
const on = (port, method, pattern, fn, raw) => routes.push({ port, method, re: new RegExp(`^${pattern}$`), fn, raw });

// 4000: user / auth / operator
on(4000, 'POST', 'user/validate', p => {
    const u = findUser(p.dial_code, phoneOf(p)) || fail(404, 'This phone number is not registered.');
    return { message: 'Registered driver.', is_registered: 'Y', is_test_account: u.is_test_account || 'N', is_password_set: yn(u.password) };
});
on(4000, 'POST', 'user/login', p => {
    need(p, 'password');
    const u = findUser(p.dial_code, phoneOf(p));
    if (!u || !u.password || u.password !== p.password) fail(400, 'Invalid phone number or password.');
    Object.assign(u, { device_id: p.device_id || u.device_id, device_type: p.device_type || u.device_type });
    return loginBody(u);
});
on(4000, 'POST', 'user/sendotp', sendOtp);
on(4000, 'POST', 'user/veryfyotp', p => {
    need(p, 'otp');
    const key = phoneKey(p.dial_code, phoneOf(p));
    if (!state.otps[key] || state.otps[key] !== String(p.otp).trim()) fail(400, 'Invalid OTP.');
    delete state.otps[key];
    state.verified[key] = true;
    const u = findUser(p.dial_code, phoneOf(p));
    if (!u) return { message: 'OTP verified.' };
    markStep(u, 'is_phone_verified');
    return loginBody(u, 'OTP verified.');
});
on(4000, 'POST', 'user/forgotpassword', p => {
    findUser(p.dial_code, phoneOf(p)) || fail(404, 'This phone number is not registered.');
    return sendOtp(p);
});
on(4000, 'POST', 'user/setpassword', p => {
    need(p, 'new_password');
    const u = findUser(p.dial_code, phoneOf(p)) || fail(404, 'This phone number is not registered.');
    const key = phoneKey(p.dial_code, phoneOf(p));
    if (!state.verified[key]) fail(400, 'Verify the OTP first.');
    delete state.verified[key];
    u.password = p.new_password;
    markStep(u, 'is_password_set');
    return { message: 'Password set successfully.' };
});
on(4000, 'POST', 'user/changepassword', (p, f, req) => {
    const u = userOf(p.user_id || req.userId);
    if (u.password !== p.old_password) fail(400, 'The old password is wrong.');
    need(p, 'new_password');
    u.password = p.new_password;
    return { message: 'Password changed successfully.' };
});
on(4000, 'POST', 'user/logout', (p, f, req) => {
    const u = userOf(p.user_id || req.userId);
    for (const [t, id] of Object.entries(state.tokens)) if (id === u.id) delete state.tokens[t];
    u.online_status = 'OFF';
    return { message: 'Logged out successfully.' };
});
on(4000, 'GET', 'operator', p => ({ operator_list: P.operator_list.filter(o => !p.company_id || o.company_id === String(p.company_id)) }));

// 4001: company config, sign-up lists, documents, estimates
on(4001, 'GET', 'company/config_driver(?:/[^/]*)?', () => config);
on(4001, 'GET', 'company/operation_area', () => ({ operational_area: config.module_config.operational_area_enabled, operational_area_list: P.operational_area_list }));
on(4001, 'GET', 'company/extrafields/([12])', (p, f, req) => ({ extra_field_list: req.m[1] === '1' ? P.driver_extra_field_list : P.vehicle_extra_field_list }));
on(4001, 'POST', 'company/(driver|vehicle)_extrafields', (p, f, req) => {
    let fields;
    try { fields = typeof p.fields === 'string' ? JSON.parse(p.fields) : p.fields || []; } catch (e) { fail(400, 'The fields value is not JSON.'); }
    const list = req.m[1] === 'driver' ? P.driver_extra_field_list : P.vehicle_extra_field_list;
    for (const x of list) if (x.is_mandatory === 'Y' && !fields.some(v => String(v.company_extra_field_id) === x.company_extra_field_id && v.field_value !== ''))
        fail(400, `Please enter ${x.field_title}.`);
    if (req.m[1] === 'driver') { const u = userOf(p.user_id || req.userId); u.extra_fields = fields; markStep(u, 'is_extra_fields_set'); }
    else (state.vehicles[p.vehicle_id] || fail(404, 'Vehicle not found.')).extra_fields = fields;
    return { message: 'Details saved successfully.' };
});
on(4001, 'GET', 'document/types/([12])', (p, f, req) => ({ document_list: req.m[1] === '1' ? P.driver_document_list : P.vehicle_document_list }));
on(4001, 'POST', 'document/(driver|vehicle)', (p, f, req) => {
    need(p, 'document_id');
    if (!f.document) fail(400, 'The document file is required.');
    const driver = req.m[1] === 'driver', owner = driver ? userOf(p.driver_id || req.userId) : state.vehicles[p.vehicle_id] || fail(404, 'Vehicle not found.');
    owner.documents = Object.assign(owner.documents || {}, { [p.document_id]: f.document });
    const types = driver ? P.driver_document_list : P.vehicle_document_list;
    if (driver && types.every(d => d.is_mandatory !== 'Y' || owner.documents[d.document_id])) markStep(owner, 'is_documents_set');
    return { message: 'Document uploaded successfully.' };
});
on(4001, 'GET', 'company/timedistance', p => {
    const a = { lat: +p.pickup_latitude, lng: +p.pickup_longitude }, b = { lat: +p.dropoff_latitude, lng: +p.dropoff_longitude };
    if ([a.lat, a.lng, b.lat, b.lng].some(isNaN)) fail(400, 'Pickup and drop-off coordinates are required.');
    const m = Math.round(meters(a, b));
    return { estimated_time: String(seconds(m)), estimated_distance: String(m) };
});

// 4002: driver sign-up, bank details, plans, status
on(4002, 'POST', 'driver', (p, f) => {
    need(p, 'first_name', 'dial_code');
    const phone = phoneOf(p);
    need({ phone_no: phone }, 'phone_no');
    if (findUser(p.dial_code, phone)) fail(400, 'This phone number is already registered.');
    const id = newId(), key = phoneKey(p.dial_code, phone);
    const u = state.users[id] = {
        id, first_name: p.first_name, last_name: p.last_name || '', email: p.email || '', dial_code: p.dial_code, phone_no: phone,
        password: p.password || '', address: p.address || '', image: f.image ? f.image.filename : '', is_test_account: 'N', online_status: 'OFF',
        operator_id: p.operator_id || '', operational_area_id: p.operational_area_id || '', referral_code: p.referral_code || '',
        subscription_id: p.subscription_id || '', device_id: p.device_id || '', device_type: p.device_type || '',
        profile_status: { is_password_set: yn(p.password), is_phone_verified: yn(state.verified[key]), is_bank_details_set: 'N',
            is_extra_fields_set: 'N', is_documents_set: 'N', is_vehicle_assigned: 'N' }, vehicle: null,
    };
    delete state.verified[key];
    const body = loginBody(u, 'Registered successfully.');
    return Object.assign(body, { Token: body.token_detail, User: body.user, Vehicle: null,
        vehicle_registration: config.signup_config.vehicle_registration_enabled, vehicle_assign: 'N' });
});
on(4002, 'POST', 'driver/bank_details', (p, f, req) => {
    need(p, 'account_name', 'account_number', 'bank_name');
    const u = userOf(p.user_id || req.userId);
    u.bank_details = { account_name: p.account_name, account_number: p.account_number, bank_name: p.bank_name };
    markStep(u, 'is_bank_details_set');
    return { message: 'Bank details saved successfully.' };
});
on(4002, 'GET', 'driver/subscription_plan', () => ({ subscription_list: P.subscription_list }));
on(4002, 'POST', 'driver/subscription_plan', (p, f, req) => {
    const u = userOf(p.user_id || req.userId);
    P.subscription_list.some(s => s.id === String(p.subscription_plan_id)) || fail(404, 'Subscription plan not found.');
    u.subscription_id = String(p.subscription_plan_id);
    return { message: 'Subscription plan assigned.' };
});
on(4002, 'PUT', 'driver/change_status/([^/]+)', (p, f, req) => {
    need(p, 'online_status');
    const u = userOf(req.m[1]);
    u.online_status = String(p.online_status);
    return { message: 'Status changed.', online_status: u.online_status };
});

// 4004: vehicles
on(4004, 'GET', 'vehicle/vehicle_data', () => ({ vehicle_type_list: P.vehicle_type_list, vehicle_brand_list: P.vehicle_brand_list, vehicle_model_list: P.vehicle_model_list }));
on(4004, 'POST', 'vehicle', (p, f, req) => {
    need(p, 'vehicle_type_id', 'number_plate');
    const u = userOf(p.driver_id || req.userId), title = (list, id) => (list.find(x => x.id === String(id)) || {}).title || '';
    const id = newId();
    const v = state.vehicles[id] = { id, driver_id: u.id, vehicle_type_id: String(p.vehicle_type_id), vehicle_type_name: title(P.vehicle_type_list, p.vehicle_type_id),
        manufacturer: p.manufacturer || title(P.vehicle_brand_list, p.brand_id), model_name: title(P.vehicle_model_list, p.model_id),
        brand_id: p.brand_id || '', model_id: p.model_id || '', no_of_seat: p.no_of_seat || '', color: p.color || '', number_plate: p.number_plate,
        operator_id: p.operator_id || '', image: f.image ? f.image.filename : '' };
    u.vehicle = v;
    markStep(u, 'is_vehicle_assigned');
    return { message: 'Vehicle added successfully.', vehicle_id: id };
});

// Google web services (every port) and the platform side
on(null, 'GET', 'maps/api/directions/json', directions, true);
on(null, 'GET', 'maps/api/geocode/json', geocode, true);
on(null, 'POST', '_sim/request', simRequest);
on(null, 'GET', '_sim/otp', p => ({ otp: state.otps[phoneKey(p.dial_code, phoneOf(p))] || fail(404, 'No OTP pending for this phone.') }));
on(null, 'GET', '_sim/state', () => ({ users: Object.values(state.users).map(u => Object.assign(publicUser(u), { vehicle: u.vehicle })),
    trips: state.trips, locations: state.locations, chats: state.chats, connected: Object.keys(state.sockets) }));

// ---- HTTP plumbing: params from the query string and a JSON, form or multipart body
function parseMultipart(buf, boundary, fields, files) {
    const sep = Buffer.from('--' + boundary);
    for (let pos = buf.indexOf(sep); pos >= 0;) {
        const start = pos + sep.length, next = buf.indexOf(sep, start);
        if (next < 0 || buf.slice(start, start + 2).toString() === '--') break;
        const part = buf.slice(start + 2, next - 2), he = part.indexOf('\r\n\r\n');
        const head = part.slice(0, he).toString(), body = part.slice(he + 4);
        const name = /name="([^"]*)"/.exec(head), file = /filename="([^"]*)"/.exec(head);
        if (name && file) files[name[1]] = { filename: file[1], size: body.length };
        else if (name) fields[name[1]] = body.toString();
        pos = next;
    }
}
function dispatch(port, req, res, buf) {
    const url = new URL(req.url, 'http://stand-in');
    const p = Object.fromEntries(url.searchParams), files = {}, ct = req.headers['content-type'] || '';
    const route = url.pathname.replace(/^\/+|\/+$/g, '');
    let code = 200;
    try {
        if (/multipart\/form-data/.test(ct)) parseMultipart(buf, (/boundary=(?:"([^"]+)"|([^;\s]+))/.exec(ct) || []).slice(1).find(Boolean), p, files);
        else if (/json/.test(ct) && buf.length) Object.assign(p, JSON.parse(buf.toString()));
        else if (buf.length) Object.assign(p, qs.parse(buf.toString()));
        const here = routes.filter(r => r.re.test(route));
        if (!here.length) fail(404, `No endpoint ${route}.`);
        const mine = here.filter(x => x.port === null || x.port === port);
        if (!mine.length) fail(404, `${route} is served on port ${here[0].port}, not ${port}.`);
        const r = mine.find(x => x.method === req.method) || fail(405, `${route} does not take ${req.method}.`);
        const auth = String(req.headers.authorization || '').split(' ').pop();
        req.userId = state.tokens[auth];
        req.m = r.re.exec(route);
        const out = r.fn(p, files, req);
        send(res, 200, r.raw ? out : Object.assign({ success: true, message: 'OK' }, out));
    } catch (e) {
        code = e instanceof Fail ? e.code : 400;
        if (!(e instanceof Fail)) log(e.stack);
        send(res, code, { success: false, message: e.message, error: [e.message] });
    }
    log(`${port} ${req.method} /${route} ${code}`);
}
for (let port = 4000; port <= 4015; port++) {
    http.createServer((req, res) => {
        const chunks = [];
        req.on('data', c => chunks.push(c));
        req.on('end', () => dispatch(port, req, res, Buffer.concat(chunks)));
    }).listen(port, HOST);
}

// ---- socket.io 2.x (Engine.IO 3), as PingService's io.socket client 1.x expects
const io = require('socket.io')(http.createServer().listen(SOCKET_PORT, HOST), { serveClient: false });
io.on('connection', socket => {
    const uid = String(socket.handshake.query.user_id || '');
    if (!state.users[uid]) { log(`socket: unknown user_id ${uid}`); socket.emit('401', 'Unknown user.'); return; }
    state.sockets[uid] = socket;
    log(`socket: driver ${uid} connected`);
    const onevent = socket.onevent;
    socket.onevent = function (packet) { log(`socket: ${uid} -> ${packet.data[0]}`); return onevent.call(this, packet); };
    socket.on('disconnect', () => { if (state.sockets[uid] === socket) delete state.sockets[uid]; log(`socket: driver ${uid} disconnected`); });
    socket.on('updateLocation', (id, lat, lng, time, tripId, toDrop, x, companyId, tripType, speed, passengerId) => {
        const fix = { lat: +lat, lng: +lng, time: +time, trip_id: tripId, meters_to_drop: +toDrop, trip_type: tripType, speed: +speed, passenger_id: passengerId };
        state.locations[id || uid] = fix;
        if (state.trips[tripId]) state.trips[tripId].path.push(fix);
    });
    socket.on('ChatMessage', (toId, tripId, message) => state.chats.push({ from_id: uid, to_id: toId, trip_id: tripId, message, time: Date.now() }));
    socket.on('rejectRequest', (token, json, url, companyId, companyUuid, ack) => {
        let data = {};
        try { data = JSON.parse(json); } catch (e) { /* answered below as unknown trip */ }
        const trip = state.trips[data.trip_id];
        if (!trip || trip.driver_id !== uid) return socket.emit('onError', JSON.stringify({ code: 1, error: ['Trip not found.'] }));
        Object.assign(trip, { status: 'rejected', rejected: data });
        const body = JSON.stringify({ trip_id: trip.trip_id, message: 'Request rejected.' });
        if (typeof ack === 'function') ack(true, 'onReject', body); else socket.emit('onReject', body);
    });
});
log(`stand-in server: HTTP ${HOST}:4000-4015, socket.io ${HOST}:${SOCKET_PORT}`);
