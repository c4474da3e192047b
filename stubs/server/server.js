// Stand-in for the driver app's backend on loopback: the service's HTTP API (one listener per ApiClient.devUrl40NN
// port, 4000-4015), its socket.io 2.x server (PingService), Google's directions and geocoding web services, the card
// gateway's page (4016), and the platform's other side (/_sim/*: a rider's request, a dispatcher's shuttle trip, the SMS gateway). State is kept in memory, seeded from data/.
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
function send(res, code, body) { // a string body is a web page
    const s = typeof body === 'string' ? body : JSON.stringify(body);
    res.writeHead(code, { 'Content-Type': `${typeof body === 'string' ? 'text/html' : 'application/json'}; charset=utf-8`, 'Content-Length': Buffer.byteLength(s) });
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
        subscription_assigned: yn(u.subscription_id), // as driver/home: no plan yet -> the app's assign-plan step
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

// ---- platform side: a rider's request for the online driver, sent as the socket event the app listens to; the rider's
// passenger_dial_code and passenger_phone, the fare's price_type (3: the driver enters the metered fare) and surge_multiplier stay with the trip
const NEW_REQUEST_EVENT = { taxi: 'onNewRequest', assign: 'assignRequest', pool: 'PnewRequest', schedule: 'SnewRequest', rental: 'RonNewRequest',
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
    const trip = state.trips[tripId] = { trip_id: tripId, type, driver_id: driverId, status: payload.status, pickup, dropoff, payload, acks: [], path: [],
        otp: p.otp || '', // otp: the start code the rider was given, when the operator asks for one
        rider_dial_code: p.passenger_dial_code || '', rider_phone: p.passenger_phone || '', price_type: String(p.price_type || 1), surge: +(p.surge_multiplier || 1) };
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
// company_id: an operational area's company id or uuid
on(4000, 'GET', 'operator', p => ({ operator_list: P.operator_list.filter(o => !p.company_id || [o.company_id, o.company_uuid].includes(String(p.company_id))) }));

// 4001: company config, sign-up lists, documents, estimates
on(4001, 'GET', 'company/config_driver(?:/[^/]*)?', () => config);
// also the one-screen sign-up's setup: its flags, operators and the driver documents
on(4001, 'GET', 'company/operation_area', () => ({ operational_area: config.module_config.operational_area_enabled, operational_area_list: P.operational_area_list,
    operator_enabled: config.signup_config.operator_enabled, default_subscription: config.signup_config.default_subscription,
    operator_list: P.operator_list, document_list: P.driver_document_list }));
// the About us, Terms and Privacy policy pages ApiClient opens in the browser: the company's texts (data/platform.json pages)
const html = t => String(t).replace(/[&<>"]/g, c => ({ '&': '&amp;', '<': '&lt;', '>': '&gt;', '"': '&quot;' }[c]));
on(4001, 'GET', 'pages/(about|terms|privacy)', (p, f, req) => { const pg = P.pages[req.m[1]];
    return `<!DOCTYPE html><html><head><meta charset="utf-8"><title>${html(pg.title)} - ${html(P.company.name)}</title></head><body><h1>${html(pg.title)}</h1>`
        + pg.paragraphs.map(x => `<p>${html(x)}</p>`).join('') + '</body></html>'; }, true);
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
// a plan is bought with its plan_price from the cash wallet and runs duration_in_days from the day it was assigned
const planOf = id => P.subscription_list.find(x => x.id === String(id || ''));
const planExpired = u => { const s = planOf(u.subscription_id);
    return !!s && s.duration_in_days >= 0 && Date.parse(u.subscription_started_at || 0) + s.duration_in_days * 86400000 <= Date.now(); }; // -1 days: unlimited
function buyPlan(u, id) {
    const s = planOf(id) || fail(404, 'Subscription plan not found.');
    if (s.plan_price > walletOf(u).refundable) fail(402, `Your cash wallet balance is too low for the ${s.subscription_title} plan `
        + `(${P.company.currency_symbol}${s.plan_price.toFixed(2)}); add money to your wallet first.`);
    if (s.plan_price > 0) walletEntry(u, 'refundable', -s.plan_price, 4, `${s.subscription_title} subscription`, 'D');
    Object.assign(u, { subscription_id: s.id, subscription_started_at: new Date().toISOString() });
    return s;
}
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
        subscription_id: '', device_id: p.device_id || '', device_type: p.device_type || '', registered_at: Date.now(),
        profile_status: { is_password_set: yn(p.password), is_phone_verified: yn(state.verified[key]), is_bank_details_set: 'N',
            is_extra_fields_set: 'N', is_documents_set: 'N', is_vehicle_assigned: 'N' }, vehicle: null,
    };
    delete state.verified[key];
    if (planOf(p.subscription_id) && !(planOf(p.subscription_id).plan_price > 0)) buyPlan(u, p.subscription_id); // a paid plan waits for money in the wallet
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
on(4002, 'GET', 'driver/subscription_plan', (p, f, req) => Object.assign({ subscription_list: P.subscription_list }, // with driver_id: also the driver's current plan
    p.driver_id ? planOf(userOf(p.driver_id).subscription_id) || {} : {}));
on(4002, 'POST', 'driver/subscription_plan', (p, f, req) => {
    if (p.subscription_plan_id === undefined) return { subscription_list: P.subscription_list }; // the sign-up's plan list (no driver yet)
    const s = buyPlan(userOf(p.user_id || req.userId), p.subscription_plan_id);
    return { message: s.plan_price > 0 ? `Subscription plan assigned; ${P.company.currency_symbol}${s.plan_price.toFixed(2)} paid from your cash wallet.` : 'Subscription plan assigned.' };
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

// 4006: ride trip steps (normal and scheduled rides); 4012: food orders and the delivery partner's history
const tripOf = p => state.trips[p.trip_id] || fail(404, 'Trip not found.');
function tripStep(status, stamp) {
    return p => {
        need(p, 'trip_id');
        const t = tripOf(p);
        if (p.driver_id && t.driver_id && t.driver_id !== String(p.driver_id)) fail(403, 'This trip belongs to another driver.');
        Object.assign(t, { status: String(status), driver_id: t.driver_id || String(p.driver_id) }, stamp ? stamp(t, p) : {});
        return { message: 'Trip updated.', trip_id: t.trip_id, status: t.status };
    };
}
function tripFare(t) { // straight-line distance unless the driver sent the one driven; time from start to end; the commission of the
    // driver's plan when the trip ended (plan_id): price_type 1 a percentage of the fare before tolls, otherwise a fixed amount
    const km = t.distance !== undefined ? +t.distance : meters(t.pickup, t.dropoff) / 1000;
    const min = t.start_time && t.end_time ? (t.end_time - t.start_time) / 60000 : 0;
    const distanceFare = km * P.fare.per_km, timeFare = min * (P.fare.per_min || 0), tolls = (t.tolls || []).reduce((a, x) => a + x.amount, 0);
    const tripFare = Math.max(P.fare.base + distanceFare + timeFare, P.fare.minimum || 0) * (t.surge || 1);
    const fare = t.trip_fare !== undefined && t.trip_fare !== '' ? +t.trip_fare : tripFare, plan = planOf(t.plan_id) || {};
    const commission = Math.min(fare, +plan.price_type === 1 ? fare * (plan.commission_value || 0) / 100 : plan.commission_value || 0);
    return { base_fare: P.fare.base, minimum_fare: P.fare.minimum || 0, charge_per_kilometer: P.fare.per_km, ride_time_charge: P.fare.per_min || 0,
        distance_fare: +distanceFare.toFixed(2), time_fare: +timeFare.toFixed(2), surge_multiplier: t.surge || 1, trip_fare: +tripFare.toFixed(2),
        tolls_fare: +tolls.toFixed(2), extra_charge: 0, tax: 0, discount: 0, additional_discount: 0, driver_commission: +commission.toFixed(2), previous_trip_amount_added: 0,
        total_fare: +(fare + tolls).toFixed(2), distance_km: km };
}
const TRIP_TYPE = { rental: 2, corporate: 3, outstation: 5, parcel: 8 }; // the service type of a trip's family; the other rides are taxi (1)
function tripDetail(t) {
    const loc = l => ({ address: l.address, latitude: l.lat, longitude: l.lng }), u = state.users[t.driver_id] || {}, v = u.vehicle || {};
    const pl = t.payload || {}, f = tripFare(t);
    return {
        trip: { trip_id: t.trip_id, trip_number: t.trip_id, status: +t.status || 1, otp: t.otp || '', payment_mode: (pl.driver || {}).payment_mode || '1', is_manual: t.is_manual || 'N',
            is_pool: t.type === 'pool' ? 'Y' : 'N', notes: pl.notes || '', trip_type: TRIP_TYPE[t.type] || 1, request_time: (pl.trip || {}).trip_request_time,
            start_time: t.start_time, end_time: t.end_time, locations: { pickup_location: loc(t.pickup), dropoff_location: loc(t.dropoff), way_points: [] } },
        user: { id: pl.user_id || '', first_name: pl.passenger_name || 'Rider', last_name: '', dial_code: t.rider_dial_code || '', phone_number: t.rider_phone || '', image: '' },
        driver: { id: u.id, first_name: u.first_name, last_name: u.last_name, dial_code: u.dial_code, phone_number: u.phone_no, image: u.image || '' },
        vehicle: { vehicle_id: v.id || '', vehicle_type_id: v.vehicle_type_id || '', vehicle_type_name: v.vehicle_type_name || '', manufacturer: v.manufacturer || '',
            model_name: v.model_name || '', color: v.color || '', number_plate: v.number_plate || '', image: v.image || '' },
        fare_details: { currency: P.company.currency, price_type: t.price_type || '1', surge_multiplier: String(t.surge || 1), trip_fare: String(f.trip_fare), total_fare: String(f.total_fare),
            trip_distance: String(f.distance_km.toFixed(2)), trip_duration: String(t.start_time && t.end_time ? Math.round((t.end_time - t.start_time) / 1000) : 0) },
    };
}
on(4006, 'POST', 'trip/driver_acknowledge', p => { tripOf(p).acks.push({ driver_id: p.driver_id, time: Date.now() }); return { message: 'Acknowledged.' }; });
on(4006, 'POST', 'trip/accept', tripStep(2));
on(4006, 'POST', 'trip/acceptschedule', tripStep(2));
on(4006, 'POST', 'trip/reject', tripStep('rejected', (t, p) => ({ rejected: { driver_id: p.driver_id, auto_reject: p.auto_reject } })));
on(4006, 'POST', 'trip/rejectschedule', tripStep('rejected'));
on(4006, 'POST', 'trip/arriving', tripStep(3));
on(4006, 'POST', 'trip/arrived', tripStep(4));
on(4006, 'POST', 'trip/start', tripStep(5, () => ({ start_time: Date.now() })));
on(4006, 'POST', 'trip/cancelbydriver', tripStep(7, (t, p) => ({ cancelation_reason_id: p.cancelation_reason_id })));
on(4006, 'POST', 'trip/end', p => {
    need(p, 'dropoff_latitude', 'dropoff_longitude');
    const path = String(p.trip_path || '').split('|').map(parseLatLng).filter(Boolean);
    return tripStep(8, t => ({ end_time: Date.now(), plan_id: (state.users[t.driver_id || p.driver_id] || {}).subscription_id, distance: p.distance !== undefined ? +p.distance : undefined, trip_fare: p.trip_fare, driven_path: path,
        dropoff: { lat: +p.dropoff_latitude, lng: +p.dropoff_longitude, address: p.dropoff_location || t.dropoff.address } }))(p);
});
on(4006, 'POST', 'trip/add_tolls', p => {
    need(p, 'trip_id', 'amount');
    const t = tripOf(p), amount = +p.amount;
    if (!(amount > 0)) fail(400, 'The amount must be a positive number.');
    (t.tolls = t.tolls || []).push({ amount, latitude: p.latitude, longitude: p.longitude });
    return { message: 'Toll added.' };
});
on(4006, 'GET', 'trip/detail', p => tripDetail(tripOf(p)));
on(4006, 'GET', 'trip/fare', p => tripFare(tripOf(p)));
on(4006, 'POST', 'trip/rating', p => {
    need(p, 'trip_id', 'ratings');
    const t = tripOf(p);
    t.rating = { from_user_id: p.from_user_id, to_user_id: p.to_user_id, from_user_type: p.from_user_type, to_user_type: p.to_user_type, ratings: +p.ratings, review: p.review || '' };
    return { message: 'Thank you for the rating.' };
});

// 4006 (4015 for delivery_trip): corporate, outstation, rental and parcel-delivery trips take the trip/* steps under their own path
const routeFn = (path, method) => routes.find(r => r.re.test(path) && (!method || r.method === method)).fn;
function familyDetail(p) { // a parcel adds the package and its sender (the requesting rider)
    const t = tripOf(p), d = tripDetail(t), pk = (t.payload || {}).package_details;
    return pk ? Object.assign(d, { package_details: pk, sender_details: { sender_name: d.user.first_name, sender_dial_code: d.user.dial_code, sender_phone_number: d.user.phone_number } }) : d;
}
for (const [fam, port] of [['corporate_trip', 4006], ['outstation', 4006], ['rental', 4006], ['delivery_trip', 4015]]) {
    for (const step of ['accept', 'reject', 'arriving', 'arrived', 'cancelbydriver']) on(port, 'POST', `${fam}/${step}`, p => routeFn(`trip/${step}`)(p));
    on(port, 'POST', `${fam}/start`, p => { const r = routeFn('trip/start')(p); if (p.image_url) tripOf(p).parcel_image = p.image_url; return r; });
    on(port, 'POST', `${fam}/end`, p => { const r = routeFn('trip/end')(p); if (p.image_url) tripOf(p).signature_image = p.image_url; return r; });
    on(port, 'POST', `${fam}/addtolls`, p => routeFn('trip/add_tolls')(p));
    on(port, 'GET', `${fam}/detail`, familyDetail);
    on(port, 'POST', `${fam}/detail`, familyDetail);
}
const uploads = {};
on(4015, 'POST', 'delivery_trip/upload_image_s3', (p, f) => {
    if (!f.image) fail(400, 'The image file is required.');
    const id = newId();
    uploads[id] = f.image;
    return { message: 'Image uploaded.', image_url: `http://${HOST}:4015/uploads/${id}/${encodeURIComponent(f.image.filename)}` };
});

// 4006: shuttle trips (created by /_sim/shuttle): the driver's lists, start, stops and stop passengers
state.shuttles = {};
const shuttleOf = p => state.shuttles[p.trip_id] || fail(404, 'Shuttle trip not found.');
const stopLoc = (s, t) => ({ route_id: t.route_id, route_location_id: s.route_location_id, latitude: s.latitude, longitude: s.longitude, status: s.status });
function shuttleRow(t) {
    const first = t.stops[0] || {}, last = t.stops[t.stops.length - 1] || {};
    return { trip_id: t.trip_id, route_id: t.route_id, route_name: t.route_name, status: t.status, start_time: t.start_time,
        pickup_address: first.address, dropoff_address: last.address, total_stops: t.stops.length,
        total_passengers: t.stops.reduce((n, s) => n + s.users.length, 0) };
}
function shuttleList(p, req, past) {
    const me = String(p.driver_id || req.userId || ''), start = +p.start || 0, limit = +p.limit || 10;
    const all = Object.values(state.shuttles).filter(t => t.driver_id === me && (past ? t.status === 3 : t.status !== 3));
    return { trips: all.slice(start, start + limit).map(shuttleRow), has_more: yn(all.length > start + limit) };
}
on(4006, 'POST', 'shuttle/driverupcomming', (p, f, req) => shuttleList(p, req, false));
on(4006, 'POST', 'shuttle/mytrip', (p, f, req) => shuttleList(p, req, true));
on(4006, 'POST', 'shuttle/starttrip', p => {
    const t = shuttleOf(p);
    if (t.status !== 1) fail(409, 'This shuttle trip has already started.');
    t.status = 2;
    t.started_at = Date.now();
    t.stops[0].status = 1;
    return { message: 'Trip started.', trip_id: t.trip_id, next_stop: stopLoc(t.stops[0], t) };
});
on(4006, 'GET', 'shuttle/routedetail', p => {
    const t = p.trip_id ? shuttleOf(p) : Object.values(state.shuttles).filter(x => x.driver_id === String(p.driver_id) && x.started_at)
        .sort((a, b) => b.started_at - a.started_at)[0] || fail(404, 'No shuttle trip started.');
    return { trip_id: t.trip_id, route_id: t.route_id, route_name: t.route_name, is_completed: yn(t.status === 3),
        stops: t.stops.map(s => Object.assign(stopLoc(s, t), { address: s.address, users: s.users })) };
});
on(4006, 'POST', 'shuttle/getpassenger', p => {
    const s = shuttleOf(p).stops.find(x => x.route_location_id === String(p.location_id)) || fail(404, 'Stop not found.');
    return { users: s.users };
});
on(4006, 'POST', 'shuttle/setpassenger', p => {
    const t = shuttleOf(p), ids = String(p.booking_id || '').split(',').filter(Boolean);
    for (const s of t.stops) for (const u of s.users) if (ids.includes(String(u.booking_id))) u.is_picked = 'Y';
    return { message: 'Passengers saved.' };
});
on(null, 'POST', '_sim/shuttle', p => { // stops: "lat,lng|lat,lng|..."; each stop may have riders booked (riders: count per stop)
    const driverId = String(p.driver_id || Object.keys(state.sockets)[0] || '');
    userOf(driverId);
    const pts = String(p.stops || '').split('|').map(parseLatLng);
    if (pts.length < 2 || pts.some(x => !x)) fail(400, 'Give at least two stops as "lat,lng|lat,lng".');
    const tripId = newId(), riders = +p.riders || 0;
    const stops = pts.map((pt, i) => ({ route_location_id: newId(), address: addressOf(pt), latitude: pt.lat, longitude: pt.lng, status: 0,
        users: Array.from({ length: riders }, (x, k) => ({ booking_id: newId(), user_id: newId(), first_name: `Rider ${i + 1}.${k + 1}`, last_name: '',
            dial_code: '', phone_no: '', is_picked: 'N' })) }));
    const t = state.shuttles[tripId] = { trip_id: tripId, driver_id: driverId, route_id: newId(), route_name: p.route_name || 'Route ' + tripId,
        status: 1, start_time: +(p.start_time || Date.now()), stops };
    return { message: 'Shuttle trip created.', trip: shuttleRow(t) };
});

const orders = {};
const orderOf = id => orders[id] || fail(404, 'Order not found.');
function orderBody(o) {
    const loc = l => ({ title: l.title || '', address: l.address, latitude: String(l.lat), longitude: String(l.lng) });
    const items = o.items.map((x, i) => ({ product_id: String(i + 1), title: x.title, quantity: String(x.quantity), price: String(x.price),
        total_price: String((x.price * x.quantity).toFixed(2)), options: [], product_details: { name: x.title, image: '' } }));
    const itemsTotal = o.items.reduce((a, x) => a + x.price * x.quantity, 0), fee = P.fare.base + P.fare.per_km * meters(o.vendor, o.customer) / 1000;
    return {
        id: o.id, order_number: o.order_number, booking_type: '1', service_type: '7', company_id: P.company.id, currency: P.company.currency,
        current_delivery_status: o.delivery_status, current_vendor_status: o.vendor_status, payment_mode: o.payment_mode, payment_done: yn(o.payment_mode !== '1'),
        customer_notes: o.notes, request_time: String(o.request_time), total_items: String(o.items.reduce((a, x) => a + x.quantity, 0)),
        vendor_fare: itemsTotal.toFixed(2), final_fare: (itemsTotal + fee).toFixed(2),
        vendor_details: { id: o.vendor_id, title: o.vendor.title, image: '', location: loc(o.vendor) },
        customer_details: { id: o.customer_id, first_name: o.customer_name, last_name: '', dial_code: o.customer_dial_code, country_code: o.customer_dial_code, phone_number: o.customer_phone },
        delivery_location_details: { delivery_address_title: o.customer.title || '', delivery_address: o.customer.address, delivery_latitude: String(o.customer.lat), delivery_longitude: String(o.customer.lng) },
        other_details: { est_pickup_distance: km(o.pickup_m), est_drop_km: km(o.pickup_m + meters(o.vendor, o.customer)) },
        fare_details: { currency: P.company.currency, vendor_fare: itemsTotal.toFixed(2), delivery_charge: fee.toFixed(2), total_amount: (itemsTotal + fee).toFixed(2),
            final_amount: (itemsTotal + fee).toFixed(2), total_tax: '0', total_discount: '0', other_charges: '0' },
        order_items: items,
    };
}
function deliveryStep(status, check, stamp) {
    return p => {
        need(p, 'delivery_trip_id');
        const o = orderOf(p.delivery_trip_id);
        if (o.driver_id && p.driver_id && o.driver_id !== String(p.driver_id)) fail(403, 'This order belongs to another driver.');
        if (check) check(o);
        Object.assign(o, { delivery_status: status, driver_id: o.driver_id || String(p.driver_id) }, stamp ? stamp(o, p) : {});
        return { message: 'Order updated.', details: orderBody(o) };
    };
}
on(4012, 'GET', 'order/details', p => { need(p, 'order_id'); return { details: orderBody(orderOf(p.order_id)) }; });
on(4012, 'POST', 'delivery/accept', deliveryStep('4', o => { if (o.delivery_status !== '1') fail(409, 'This order is no longer available.'); }, () => ({ accept_time: Date.now() })));
on(4012, 'POST', 'delivery/reject', deliveryStep('9', null, (o, p) => ({ driver_id: '', rejected: { driver_id: p.driver_id, auto_reject: p.auto_reject } })));
on(4012, 'POST', 'delivery/approaching', deliveryStep('5', o => { if (o.delivery_status !== '4') fail(409, 'This order is not on its way to the restaurant.'); },
    () => ({ approaching_time: Date.now() }))); // PingService, near the restaurant
on(4012, 'POST', 'delivery/arrived', deliveryStep('6'));
on(4012, 'POST', 'delivery/pickup', deliveryStep('7', o => { if (o.vendor_status !== '3') fail(409, 'The order is not ready yet.'); }));
// the restaurant's part ends with the delivery: its status leaves 1-4 (pending, preparing, ready, cancelled)
on(4012, 'POST', 'delivery/deliver', deliveryStep('8', null, (o, p) => ({ vendor_status: '5', delivered_time: Date.now(), pickup_km: +p.pickup_distance || 0, delivery_km: +p.delivery_distance || 0,
    driven_path: String(p.trip_path || '').split('|').map(parseLatLng).filter(Boolean), dropoff_location: p.dropoff_location || '' })));
on(4012, 'POST', 'partner/rating', p => {
    need(p, 'delivery_trip_id', 'ratings');
    orderOf(p.delivery_trip_id).rating = { from_user_id: p.from_user_id, to_user_id: p.to_user_id, from_user_type: p.from_user_type, to_user_type: p.to_user_type, ratings: +p.ratings, review: p.review || '' };
    return { message: 'Thank you for the rating.' };
});
const dayStart = ms => { const d = new Date(ms); d.setHours(0, 0, 0, 0); return d.getTime(); };
function driverOrders(p) { // the driver's orders requested in [start_date, end_date] in seconds; start = end is a weekly history day (ms), the whole day
    need(p, 'driver_id', 'start_date', 'end_date');
    const day = +p.end_date === +p.start_date, from = day ? +p.start_date : +p.start_date * 1000, to = day ? from + 86400000 : +p.end_date * 1000 + 999;
    return Object.values(orders).filter(o => o.driver_id === String(p.driver_id) && o.request_time >= from && o.request_time < to);
}
const earned = o => +orderBody(o).fare_details.delivery_charge;
on(4012, 'GET', 'partner/earning', p => {
    const list = driverOrders(p), done = list.filter(o => o.delivery_status === '8'), cancelled = list.filter(o => ['3', '9', '10', '11'].includes(o.delivery_status));
    const fee = done.reduce((a, o) => a + earned(o), 0), cash = done.filter(o => o.payment_mode === '1').reduce((a, o) => a + +orderBody(o).final_fare, 0);
    return { earning_details: { total_deliveries: String(list.length), completed_deliveries: String(done.length), cancelled_deliveries: String(cancelled.length),
        total_delivery_fee: fee.toFixed(2), total_earnings: fee.toFixed(2), total_cash_collected: cash.toFixed(2), total_cancellation_fee: '0', total_rejection_fee: '0',
        total_online_time: String(onlineSeconds(p.driver_id, p)) } };
});
on(4012, 'GET', 'partner/delivery_trip_history', p => ({ list: driverOrders(p).map(o => {
    const b = orderBody(o);
    return { id: b.id, booking_type: b.booking_type, currency: b.currency, current_delivery_status: b.current_delivery_status, current_vendor_status: b.current_vendor_status,
        payment_mode: b.payment_mode, payment_done: b.payment_done, request_time: b.request_time, total_items: b.total_items, final_fare: b.final_fare,
        vendor_fare: b.vendor_fare, vendor_details: b.vendor_details, customer_details: b.customer_details };
}) }));
on(4012, 'GET', 'partner/weekly_delivery_trip_history', p => {
    const days = {};
    for (const o of driverOrders(p).filter(x => x.delivery_status === '8')) {
        const d = days[dayStart(o.request_time)] = days[dayStart(o.request_time)] || { date: dayStart(o.request_time), trip_count: 0, total_trip_fare: 0, total_earnings: 0 };
        d.trip_count++; d.total_trip_fare += +orderBody(o).final_fare; d.total_earnings += earned(o);
    }
    return { history: Object.values(days).sort((a, b) => a.date - b.date).map(d => Object.assign(d, { total_trip_fare: d.total_trip_fare.toFixed(2), total_earnings: d.total_earnings.toFixed(2) })) };
});
// the food partner's plan (food_subscription_id of the driver, a plan of food_subscription_list) and home: the food service areas of the
// driver's operational area, and whether the cash of delivered cash orders is over the plan's cash limit
const foodPlanOf = u => (P.food_subscription_list || []).find(x => x.id === String(u.food_subscription_id || ''));
on(4012, 'GET', 'partner/subscription_plan', (p, f, req) => ({ current_plan: foodPlanOf(userOf(p.driver_id || req.userId)) || {} }));
on(4012, 'GET', 'partner/partner_home', (p, f, req) => {
    const u = userOf(p.driver_id || req.userId), plan = foodPlanOf(u) || {};
    const area = P.operational_area_list.find(a => [a.company_id, a.company_uuid].includes(String(u.operational_area_id || ''))) || { company_id: P.company.id };
    const cash = Object.values(orders).filter(o => o.driver_id === u.id && o.delivery_status === '8' && o.payment_mode === '1').reduce((a, o) => a + +orderBody(o).final_fare, 0);
    return { online_status: u.online_status || 'OFF', cash_limit_crossed: yn(+plan.cash_limit > 0 && cash > +plan.cash_limit), cash_collected: cash.toFixed(2),
        service_areas: (P.food_service_areas || []).filter(a => a.company_id === area.company_id).map(a => ({ id: a.id, title: a.title, area_geofence: a.area_geofence })) };
});
// platform side of a food order: a customer's order from a restaurant, offered to the online driver (DELonOrder); the restaurant marks it ready
on(null, 'POST', '_sim/food_order', p => {
    need(p, 'vendor_latitude', 'vendor_longitude', 'customer_latitude', 'customer_longitude');
    const driverId = p.driver_id || Object.keys(state.sockets).find(isOnline);
    if (!driverId || !isOnline(driverId)) fail(409, 'No online driver.');
    const pt = (pre, title) => { const l = { lat: +p[pre + '_latitude'], lng: +p[pre + '_longitude'], title: p[pre + '_title'] || title }; l.address = p[pre + '_address'] || addressOf(l); return l; };
    let items;
    try { items = p.items ? (typeof p.items === 'string' ? JSON.parse(p.items) : p.items) : [{ title: 'Meal', quantity: 1, price: 10 }]; } catch (e) { fail(400, 'The items value is not JSON.'); }
    const id = newId(), here = state.locations[driverId];
    const o = orders[id] = { id, order_number: 'FD' + id, driver_id: driverId, vendor_id: p.vendor_id || newId(), vendor: pt('vendor', 'Restaurant'),
        customer: pt('customer', ''), customer_id: p.customer_id || newId(), customer_name: p.customer_name || 'Customer', customer_dial_code: p.customer_dial_code || '',
        customer_phone: p.customer_phone || '', payment_mode: p.payment_mode || '1', notes: p.notes || '', items, delivery_status: '1', vendor_status: p.vendor_status || '2',
        request_time: Date.now() };
    o.pickup_m = here ? meters(here, o.vendor) : 0;
    state.sockets[driverId].emit('DELonOrder', JSON.stringify({ details: orderBody(o) }), () => {});
    log(`sent DELonOrder for order ${id} to driver ${driverId}`);
    return { message: 'Order sent.', order_id: id, driver_id: driverId };
});
on(null, 'POST', '_sim/food_ready', p => {
    const o = orderOf(p.order_id);
    o.vendor_status = '3';
    if (state.sockets[o.driver_id]) state.sockets[o.driver_id].emit('DELonVendorPrepared', JSON.stringify({ details: orderBody(o) }), () => {});
    return { message: 'Order ready.', details: orderBody(o) };
});
// the rider's side of the trip chat: a message to the trip's driver (ReceiveMessage from_id, trip_id, message)
on(null, 'POST', '_sim/chat', p => {
    need(p, 'trip_id', 'message');
    const t = tripOf(p), from = String(p.from_id || (t.payload || {}).user_id || '');
    if (!state.sockets[t.driver_id]) fail(409, 'The trip\'s driver is not connected.');
    state.chats.push({ from_id: from, to_id: t.driver_id, trip_id: t.trip_id, message: p.message, time: Date.now() });
    state.sockets[t.driver_id].emit('ReceiveMessage', from, t.trip_id, p.message, () => {});
    return { message: 'Message sent.' };
});

// home screen, heat map, queues, scheduled-trip list, token and street pickups, SOS, route change, cancel reasons
const SERVICE_TYPES = [['taxi_enabled', 1], ['rental_enabled', 2], ['outstation_enabled', 5], ['food_delivery_enabled', 7], ['parcel_delivery_enabled', 8]];
on(4002, 'GET', 'driver/home', (p, f, req) => {
    const u = userOf(p.driver_id || req.userId);
    return { online_status: u.online_status || 'OFF', subscription_assigned: yn(u.subscription_id), subscription_expired: yn(planExpired(u)), balance_low: yn((u.wallet_balance || 0) < 0),
        active_service_type: (u.service_type_ids || SERVICE_TYPES.filter(([k]) => config.module_config[k] === 'Y').map(([, t]) => t)).map(Number) };
});
on(4002, 'PUT', 'driver/change_token/([^/]+)', (p, f, req) => {
    need(p, 'device_id');
    Object.assign(userOf(req.m[1]), { device_id: p.device_id, device_type: p.device_type || 'A' });
    return { message: 'Token updated.' };
});
on(4006, 'GET', 'driver/heatmap', () => ({ heatmap_data: Object.values(state.trips).filter(t => t.pickup)
    .map(t => ({ latitude: t.pickup.lat, longitude: t.pickup.lng, user_id: (t.payload || {}).user_id || '' })) }));
on(4001, 'GET', 'company/cancellation_reason/([A-Z])', (p, f, req) => ({ reason: (P.cancel_reasons || {})[req.m[1]] || [] }));

const queues = {};
const queueOf = id => queues[id] || fail(404, 'Queue not found.');
const queuePos = (id, driverId) => (queues[id] ? queues[id].drivers.indexOf(String(driverId)) + 1 : 0);
const leaveQueues = driverId => Object.values(queues).forEach(q => { q.drivers = q.drivers.filter(d => d !== String(driverId)); });
on(null, 'POST', '_sim/queue', p => { // the dispatcher draws a queue area: geofence_area "lat,lng|lat,lng|..."
    need(p, 'title', 'geofence_area');
    const area = String(p.geofence_area).split('|').map(parseLatLng);
    if (area.length < 3 || area.some(x => !x)) fail(400, 'The geofence_area needs three or more "lat,lng" points.');
    const id = newId();
    queues[id] = { queue_id: id, title: p.title, vehicle_type_id: String(p.vehicle_type_id || ''), auto_enter: p.auto_enter === 'Y' ? 'Y' : 'N',
        geofence_area: area.map(x => ({ latitude: String(x.lat), longitude: String(x.lng) })), drivers: [] };
    return { message: 'Queue created.', queue_id: id };
});
on(4008, 'GET', 'queue/list', p => ({ queue_list: Object.values(queues).filter(q => !q.vehicle_type_id || !p.vehicle_type_id || q.vehicle_type_id === String(p.vehicle_type_id))
    .map(({ drivers, ...q }) => q) }));
on(4008, 'POST', 'queue/enter', p => {
    need(p, 'driver_id', 'queue_id');
    const q = queueOf(p.queue_id);
    leaveQueues(p.driver_id);
    q.drivers.push(String(p.driver_id));
    return { message: 'You are in the queue.', queue_id: q.queue_id, number_in_queue: String(q.drivers.length) };
});
on(4008, 'POST', 'queue/leave', p => {
    need(p, 'driver_id');
    leaveQueues(p.driver_id);
    return { message: 'You left the queue.' };
});
on(null, 'POST', '_sim/queue_assign', p => { // the dispatcher assigns a ride to the first driver of a queue (socket assignRequest)
    const q = queueOf(p.queue_id), driverId = q.drivers[0] || fail(409, 'The queue is empty.');
    const out = simRequest(Object.assign({}, p, { type: 'assign', status: '3', driver_id: driverId }));
    leaveQueues(driverId);
    return out;
});

function newTrip(p, driverId, type, status, pickup, dropoff) {
    const id = newId();
    return state.trips[id] = { trip_id: id, type, driver_id: String(driverId), status: String(status), pickup, dropoff, acks: [], path: [],
        payload: { user_id: p.user_id || '', passenger_name: p.passenger_name || '', notes: p.notes || '', trip: { trip_request_time: Date.now() },
            driver: { payment_mode: p.payment_mode || '1' } } };
}
const bookingTokens = {};
on(null, 'POST', '_sim/token', p => { // a rider books at a kiosk and gets a token to give the driver
    need(p, 'pickup_latitude', 'pickup_longitude', 'dropoff_latitude', 'dropoff_longitude');
    let token;
    do token = String(crypto.randomInt(1000, 10000)); while (bookingTokens[token]);
    bookingTokens[token] = p;
    return { message: 'Token issued.', token };
});
on(4006, 'POST', 'trip/token_booking', p => {
    need(p, 'driver_id', 'token');
    const r = bookingTokens[String(p.token).trim()] || fail(404, 'Invalid token.');
    delete bookingTokens[String(p.token).trim()];
    const pt = (lat, lng, a) => { const x = { lat: +lat, lng: +lng }; x.address = a || addressOf(x); return x; };
    const t = newTrip(r, p.driver_id, 'token', 2, pt(r.pickup_latitude, r.pickup_longitude, r.pickup_address), pt(r.dropoff_latitude, r.dropoff_longitude, r.dropoff_address));
    return { message: 'Trip booked.', trip_id: t.trip_id };
});
on(4006, 'POST', 'trip/manual_start', p => {
    need(p, 'driver_id', 'pickup_latitude', 'pickup_longitude');
    const pickup = { lat: +p.pickup_latitude, lng: +p.pickup_longitude, address: p.pickup_location || '' };
    const t = newTrip(p, p.driver_id, 'manual', 5, pickup, { lat: pickup.lat, lng: pickup.lng, address: '' });
    Object.assign(t, { is_manual: 'Y', start_time: Date.now(), vehicle_id: p.vehicle_id || '' });
    return { message: 'Trip started.', trip: { trip_id: t.trip_id, status: t.status } };
});
on(4002, 'GET', 'driver/tripupcoming', p => {
    need(p, 'user_id');
    const place = l => ({ location: l.address, latitude: String(l.lat), longitude: String(l.lng) });
    return { History: Object.values(state.trips).filter(t => t.type === 'schedule' && t.driver_id === String(p.user_id) && t.status === '2').map(t => ({
        Ride: { id: t.trip_id, type: 1, trip_number: t.trip_id, request_time: (t.payload.trip || {}).trip_request_time, fare: { total_fare: +(t.payload.trip || {}).estimated_fare || 0 }, // not driven yet: the estimate it was requested with
            location: { origin: place(t.pickup), destination: place(t.dropoff) } },
        User: { first_name: t.payload.passenger_name || '', last_name: '' } })) };
});
on(null, 'POST', '_sim/reminder', p => { // the platform reminds the driver of an accepted scheduled ride (socket Sreminder): trip_id, or the driver's next one
    const t = p.trip_id ? tripOf(p) : Object.values(state.trips).filter(x => x.type === 'schedule' && x.status === '2' && (!p.driver_id || x.driver_id === String(p.driver_id)))
        .sort((a, b) => reqTime(a) - reqTime(b))[0] || fail(404, 'The driver has no accepted scheduled ride.');
    if (t.type !== 'schedule' || t.status !== '2') fail(409, 'This trip is not an accepted scheduled ride.');
    const socket = state.sockets[t.driver_id] || fail(409, 'The trip\'s driver is not connected.');
    const message = p.message || `Scheduled ride from ${t.pickup.address} at ${new Date(reqTime(t)).toLocaleString('en-US', { dateStyle: 'medium', timeStyle: 'short' })}`;
    socket.emit('Sreminder', JSON.stringify({ trip_id: t.trip_id, message }), () => {});
    return { message: 'Reminder sent.', trip_id: t.trip_id };
});
on(4006, 'POST', 'alert/sos', p => {
    need(p, 'user_id', 'latitude', 'longitude');
    (state.sos = state.sos || []).push(Object.assign({ time: Date.now() }, p));
    return { message: 'SOS sent.' };
});
on(4006, 'POST', 'trip/routechange', p => {
    const t = tripOf(p);
    (t.route_changes = t.route_changes || []).push(Date.now());
    return { message: 'The rider was told of the route change.' };
});

// Google web services (every port) and the platform side
// side menu (profile, language, documents, bank, emergency contacts, service and vehicle types, referral, rewards, ratings, notifications,
// help, wallet, earnings and trip histories): answered from the users' and trips' state; /_sim/notification, /_sim/rate_driver, /_sim/wallet
// play the operator and the rider
const SERVICE_TITLES = { 1: 'Taxi', 2: 'Rental', 5: 'Outstation', 7: 'Food delivery', 8: 'Parcel delivery' };
const pageOf = (list, p, key, limit) => { const s = +p.start || 0, l = +p.limit || limit || 10; return { [key]: list.slice(s, s + l), is_last: yn(s + l >= list.length) }; };
const reqTime = t => +((t.payload || {}).trip || {}).trip_request_time || 0;
const TRIP_FAMILY = { driver: t => !['rental', 'outstation', 'parcel'].includes(t.type), rental: t => t.type === 'rental', outstation: t => t.type === 'outstation', parcel: t => t.type === 'parcel' };
TRIP_FAMILY.trip = TRIP_FAMILY.driver; TRIP_FAMILY.delivery_trip = TRIP_FAMILY.parcel;
function driverTrips(id, fam, p) { // the driver's trips of a family, requested within [start_date, end_date] (seconds) when given
    const from = p && p.start_date ? +p.start_date * 1000 : -Infinity, to = p && p.end_date ? +p.end_date * 1000 + 999 : Infinity;
    return Object.values(state.trips).filter(t => t.pickup && t.dropoff && t.driver_id === String(id) && (!fam || TRIP_FAMILY[fam](t)) && reqTime(t) >= from && reqTime(t) <= to)
        .sort((a, b) => reqTime(b) - reqTime(a));
}
const tripTotal = t => tripFare(t).total_fare;
const tripEarning = t => (f => f.total_fare - f.driver_commission)(tripFare(t));
function ratingsOf(id) {
    return driverTrips(id).filter(t => t.rider_rating).map(t => ({ date: t.rider_rating.date, given_by: ((t.payload || {}).passenger_name) || 'Rider',
        rate_gave: t.rider_rating.rate_gave, review: t.rider_rating.review }));
}
function ratingsBody(reviews, completed) {
    const avg = reviews.length ? reviews.reduce((a, r) => a + r.rate_gave, 0) / reviews.length : 0;
    return { current_ratings: { ratings: avg.toFixed(1), total_completed_trips: String(completed), total_reviews: String(reviews.length) }, reviews };
}
function profileBody(u) {
    const v = u.vehicle, rating = ratingsBody(ratingsOf(u.id), 0).current_ratings.ratings;
    return { user: Object.assign(publicUser(u), { driver_rating: rating, total_trips: driverTrips(u.id).filter(t => t.status === '8').length }), driver_rating: rating,
        vehicle_data: v ? { id: v.id, vehicle_type_id: v.vehicle_type_id, vehicle_type_name: v.vehicle_type_name, manufacturer: v.manufacturer, model_name: v.model_name,
            image: v.image || '', color: v.color, number_plate: v.number_plate } : undefined };
}
on(4001, 'GET', 'company/language', () => ({ language_list: P.language_list }));
on(4002, 'PUT', 'driver/change_language/(\\d+)', (p, f, req) => {
    need(p, 'language_id');
    const u = userOf(req.m[1]), l = P.language_list.find(x => x.id === String(p.language_id)) || fail(404, 'Language not found.');
    Object.assign(u, { language: l.keyword, language_name: l.name });
    return { message: 'Language changed.' };
});
on(4002, 'GET', 'driver/(\\d+)', (p, f, req) => profileBody(userOf(req.m[1])));
on(4002, 'PUT', 'driver/(\\d+)', (p, f, req) => {
    const u = userOf(req.m[1]);
    for (const k of ['first_name', 'last_name', 'address', 'email']) if (p[k] !== undefined) u[k] = p[k];
    if (f.image) u.image = f.image.filename;
    return Object.assign({ message: 'Profile updated.' }, profileBody(u));
});
on(4001, 'GET', 'document/driver', (p, f, req) => {
    const u = userOf(p.driver_id || req.userId), docs = u.documents || {};
    return { documents: P.driver_document_list.map(d => ({ user_document_id: d.document_id, document_title: d.document_title,
        document_description: d.is_expiry === 'Y' ? 'Upload a valid, unexpired copy.' : '', document_status: docs[d.document_id] ? 3 : 0 })) };
});
on(4001, 'PUT', 'document/(driver|vehicle)', (p, f, req) => routeFn(`document/${req.m[1]}`, 'POST')(p, f, req));
on(4002, 'GET', 'driver/bank_details', (p, f, req) => Object.assign({}, userOf(p.driver_id || req.userId).bank_details || {}));
on(4002, 'PUT', 'driver/bank_details/(\\d+)', (p, f, req) => routeFn('driver/bank_details', 'POST')(Object.assign(p, { user_id: req.m[1] }), f, req));
on(4003, 'GET', 'passenger/emergency_contact/(\\d+)', (p, f, req) => ({ contact: userOf(req.m[1]).emergency_contacts || [] }));
on(4003, 'POST', 'passenger/emergency_contact', (p, f, req) => {
    need(p, 'contact_name', 'phone_number');
    const u = userOf(p.user_id || req.userId), list = u.emergency_contacts = u.emergency_contacts || [];
    if (list.some(c => digits(c.contact_no) === digits(`${p.dial_code || ''}${p.phone_number}`))) fail(400, 'This contact is already added.');
    list.push({ id: newId(), contact_name: p.contact_name, contact_no: `${p.dial_code || ''}${p.phone_number}` });
    return { message: 'Contact added.' };
});
on(4003, 'DELETE', 'passenger/emergency_contact/(\\d+)/([^/]+)', (p, f, req) => {
    const u = userOf(req.m[1]), list = u.emergency_contacts || [], i = list.findIndex(c => c.id === req.m[2]);
    if (i < 0) fail(404, 'Contact not found.');
    list.splice(i, 1);
    return { message: 'Contact deleted.' };
});
const activeTypes = u => (u.service_type_ids || SERVICE_TYPES.filter(([k]) => config.module_config[k] === 'Y').map(([, t]) => t)).map(Number);
on(4002, 'GET', 'driver/service_type/(\\d+)', (p, f, req) => {
    const on_ = activeTypes(userOf(req.m[1]));
    return { service_type_list: SERVICE_TYPES.filter(([k]) => config.module_config[k] === 'Y')
        .map(([, t]) => ({ service_type_id: String(t), title: SERVICE_TITLES[t], is_default: 'N', is_active: yn(on_.includes(t)) })) };
});
on(4002, 'PUT', 'driver/service_type/(\\d+)', (p, f, req) => { // status 1 saved; 3: no subscription plan covers the choice (none, or it has run out)
    const u = userOf(req.m[1]);
    if (!u.subscription_id || planExpired(u)) return { status: 3, message: 'Subscription not set for the service type.' };
    u.service_type_ids = String(p.service_type_ids || '').split(',').map(Number).filter(t => SERVICE_TITLES[t]);
    return { status: 1, message: 'Service types updated.' };
});
on(4002, 'GET', 'driver/vehicle_service_type/(\\d+)/(\\d+)', (p, f, req) => {
    const u = userOf(req.m[1]), chosen = (u.vehicle_types || {})[req.m[2]] || [u.vehicle ? String(u.vehicle.vehicle_type_id) : ''];
    return { vehicle_type: P.vehicle_type_list.map(v => ({ id: v.id, title: v.title, is_selected: yn(chosen.includes(v.id)) })) };
});
on(4002, 'PUT', 'driver/vehicle_service_type/(\\d+)/(\\d+)', (p, f, req) => {
    const u = userOf(req.m[1]);
    (u.vehicle_types = u.vehicle_types || {})[req.m[2]] = String(p.vehicle_type_ids || '').split(',').filter(id => P.vehicle_type_list.some(v => v.id === id));
    return { message: 'Vehicle types updated.' };
});
// referral: a driver's code is REF<id>; the drivers who registered with it are the history
const referralCode = u => `REF${u.id}`;
on(4009, 'GET', 'referral/getcode', (p, f, req) => {
    const u = userOf(p.user_id || req.userId);
    return config.module_config.referral_enabled === 'Y' ? { referral_code: referralCode(u), referral_program_id: P.referral_program.id } : { message: 'Referral is not available.' };
});
on(4009, 'GET', 'referral/terms', p => (String(p.ref_program_id) === P.referral_program.id ? { terms: P.referral_program.terms } : fail(404, 'Referral program not found.')));
on(4009, 'GET', 'referral/his', (p, f, req) => {
    const code = referralCode(userOf(p.user_id || req.userId));
    const list = Object.values(state.users).filter(x => String(x.referral_code || '').toUpperCase() === code).map(x => ({ id: x.id, user_id: x.id,
        user_name: `${x.first_name} ${x.last_name}`.trim(), phone_no: `${x.dial_code} ${x.phone_no}`, user_image: x.image || '', refer_amount: '0',
        refer_date: String(x.registered_at || '') }));
    return pageOf(list, p, 'history', 20);
});
// rewards: points for each completed trip; redeemed points become credit-wallet money
const RC = P.reward_config;
function rewardHistory(u) {
    return driverTrips(u.id).filter(t => t.status === '8').map(t => ({ id: t.trip_id, action_id: t.trip_id, action_service_type: t.type, reward_action: 'Trip completed',
        reward_type: 'P', reward_value: String(RC.points_per_trip), rewarded_date_time: String(t.end_time || reqTime(t)) }));
}
const redeemed = u => (u.redeems || []).reduce((a, r) => a + +r.redeem_point, 0);
const remaining = u => rewardHistory(u).length * RC.points_per_trip - redeemed(u);
on(4009, 'GET', 'reward/getpoints', (p, f, req) => {
    const u = userOf(p.user_id || req.userId);
    return { total_reward: String((u.redeems || []).reduce((a, r) => a + r.redeem_value, 0)), remaining_points: remaining(u), redeemed_points: redeemed(u) };
});
on(4009, 'GET', 'reward/points_history', (p, f, req) => pageOf(rewardHistory(userOf(p.user_id || req.userId)), p, 'history', 20));
on(4009, 'GET', 'reward/redeem_history/(\\d+)', (p, f, req) => pageOf(userOf(req.m[1]).redeems || [], p, 'history', 20));
on(4009, 'GET', 'reward/configuration', () => ({ min_point_to_redeem: RC.min_point_to_redeem, max_point_to_redeem: RC.max_point_to_redeem,
    x_point_for_converation: RC.x_point_for_converation, y_value_for_x_points: RC.y_value_for_x_points }));
on(4009, 'PUT', 'reward/redeem_points/(\\d+)', (p, f, req) => {
    const u = userOf(req.m[1]), pts = Math.floor(+p.points_to_redeem);
    if (!(pts >= RC.min_point_to_redeem && pts <= RC.max_point_to_redeem)) fail(400, `Redeem between ${RC.min_point_to_redeem} and ${RC.max_point_to_redeem} points.`);
    if (pts > remaining(u)) fail(400, 'Not enough points.');
    const value = +(pts / RC.x_point_for_converation * RC.y_value_for_x_points).toFixed(2);
    (u.redeems = u.redeems || []).unshift({ id: newId(), redeem_point: String(pts), redeem_value: value, redeem_value_type: 'A', redeem_date_time: String(Date.now()) });
    walletEntry(u, 'nonrefundable', value, 11, `${pts} reward points redeemed`, 'C');
    return { message: 'Points redeemed.', redeem_value: value };
});
// ratings the riders gave (rider side: /_sim/rate_driver)
on(4006, 'GET', 'trip/rating_driver', (p, f, req) => {
    const id = p.driver_id || req.userId;
    return ratingsBody(ratingsOf(id), driverTrips(id).filter(t => t.status === '8').length);
});
on(4012, 'GET', 'partner/ratings', (p, f, req) => {
    const mine = Object.values(orders).filter(o => o.driver_id === String(p.driver_id || req.userId));
    return ratingsBody(mine.filter(o => o.customer_rating).map(o => Object.assign({ given_by: 'Customer' }, o.customer_rating)), mine.filter(o => o.delivery_status === '8').length);
});
on(null, 'POST', '_sim/rate_driver', p => {
    need(p, 'ratings');
    const r = { date: Date.now(), rate_gave: +p.ratings, review: p.review || '' };
    if (p.order_id) orderOf(p.order_id).customer_rating = r; else tripOf(p).rider_rating = r;
    return { message: 'Rating saved.' };
});
// notifications the operator sends (/_sim/notification, to one driver or to all), help requests
state.notifications = state.notifications || [];
on(null, 'POST', '_sim/notification', p => {
    need(p, 'message');
    state.notifications.unshift({ id: newId(), driver_id: p.driver_id ? String(p.driver_id) : '', message: p.message, date: String(Date.now()) });
    return { message: 'Notification sent.' };
});
on(4003, 'GET', 'alert/notification', (p, f, req) => {
    const id = String(p.user_id || req.userId);
    return pageOf(state.notifications.filter(n => !n.driver_id || n.driver_id === id), p, 'notifications');
});
on(4006, 'POST', 'alert/issue', (p, f, req) => {
    need(p, 'title', 'description');
    (state.issues = state.issues || []).push({ id: newId(), user_id: p.user_id || req.userId, user_type: p.user_type, trip_id: p.trip_id || '', title: p.title, description: p.description, time: Date.now() });
    return { message: 'Thank you, we will look into it.' };
});
// wallet: cash (refundable) and credit (non-refundable) balances with their history
function walletOf(u) { return u.wallet = u.wallet || { refundable: 0, nonrefundable: 0, in_progress: 0, history: [] }; }
function walletEntry(u, kind, amount, type, description, status, tripId) {
    const w = walletOf(u);
    w[kind] = +(w[kind] + amount).toFixed(2);
    w.history.unshift({ id: newId(), amount: Math.abs(amount).toFixed(2), payment_type: String(type), description, status, trip_id: tripId || null, topup_date: String(Date.now()) });
    u.wallet_balance = w.refundable + w.nonrefundable;
}
function balanceBody(u) {
    const w = walletOf(u);
    return { refundable_balance: w.refundable.toFixed(2), nonrefundable_balance: w.nonrefundable.toFixed(2), in_progress_balance: w.in_progress.toFixed(2),
        total_balance: (w.refundable + w.nonrefundable).toFixed(2), min_balance_required: String(config.wallet_config.min_balance_required || 0) };
}
on(4005, 'GET', 'wallet/driver/(\\d+)', (p, f, req) => balanceBody(userOf(req.m[1])));
on(4005, 'PUT', 'wallet/driver/(\\d+)', (p, f, req) => {
    const u = userOf(req.m[1]), v = +p.value, wc = config.wallet_config;
    if (!(v > 0)) fail(400, 'Enter a valid amount.');
    if (p.action_type === 'ADD') { // cash top-up: a pending request the operator settles; a card top-up credits a paid card payment of its amount
        if (String(p.payment_mode) !== '1') {
            if (u.card_paid !== v) fail(402, 'No completed card payment.');
            delete u.card_paid;
            walletEntry(u, 'refundable', v, 1, 'Card top-up', 'C');
            return Object.assign({ message: 'Added to wallet.' }, balanceBody(u));
        }
        const id = newId();
        walletOf(u).in_progress += v;
        walletEntry(u, 'refundable', 0, 1, 'Cash top-up requested', 'P');
        walletOf(u).history[0].amount = v.toFixed(2);
        return Object.assign({ message: 'Top-up request sent.', transaction_id: id }, balanceBody(u));
    }
    if (v > walletOf(u).refundable) fail(400, 'Insufficient cash wallet balance.');
    if (p.action_type === 'WITHDRAW') {
        if (wc.withdraw_money_enabled !== 'Y') fail(403, 'Withdrawal is not enabled.');
        walletEntry(u, 'refundable', -v, 2, 'Withdrawal requested', 'W');
    } else if (p.action_type === 'TRANSFER') {
        if (wc.transfer_money_enabled !== 'Y') fail(403, 'Transfer is not enabled.');
        if (v < +wc.minimum_transfer_amount || (+wc.maximum_transfer_amount > 0 && v > +wc.maximum_transfer_amount)) fail(400, 'The amount is outside the transfer limits.');
        const to = findUser(p.dial_code, phoneOf(p)) || fail(404, 'No driver has this phone number.');
        if (to.id === u.id) fail(400, 'You cannot transfer to yourself.');
        const sc = +wc.sender_transaction_charges || 0, rc = +wc.receiver_transaction_charges || 0;
        walletEntry(u, 'refundable', -v, 9, `Transfer to ${to.dial_code} ${to.phone_no}`, 'D');
        if (sc) walletEntry(u, 'refundable', -sc, 10, 'Transfer charges', 'D');
        walletEntry(to, 'refundable', v, 9, `Transfer from ${u.dial_code} ${u.phone_no}`, 'C');
        if (rc) walletEntry(to, 'refundable', -rc, 10, 'Transfer charges', 'D');
    } else fail(400, 'Unknown action_type.');
    return Object.assign({ message: 'Wallet updated.' }, balanceBody(u));
});
on(4005, 'GET', 'wallet/history_driver', (p, f, req) => pageOf(walletOf(userOf(p.driver_id || req.userId)).history, p, 'wallet'));
on(4005, 'POST', 'wallet/driver_cash_credit', (p, f, req) => {
    const u = userOf(p.driver_id || req.userId), v = +p.amount;
    if (!(v > 0) || v > walletOf(u).refundable) fail(400, 'Enter an amount within the cash wallet balance.');
    walletEntry(u, 'refundable', -v, 2, 'Moved to credit wallet', 'D');
    walletEntry(u, 'nonrefundable', v, 1, 'Added from cash wallet', 'C');
    return Object.assign({ message: 'Amount added to the credit wallet.' }, balanceBody(u));
});
on(null, 'POST', '_sim/past_trip', p => { // a trip the driver completed earlier (histories, earnings): type, trip_fare, trip_request_time (ms), payment_mode
    need(p, 'driver_id', 'trip_fare', 'trip_request_time');
    userOf(p.driver_id);
    const id = newId(), pickup = { lat: +(p.pickup_latitude || 0), lng: +(p.pickup_longitude || 0) }, dropoff = { lat: +(p.dropoff_latitude || 0), lng: +(p.dropoff_longitude || 0) };
    pickup.address = addressOf(pickup); dropoff.address = addressOf(dropoff);
    const loc = l => ({ address: l.address, latitude: String(l.lat), longitude: String(l.lng) });
    state.trips[id] = { trip_id: id, type: p.type || 'taxi', driver_id: String(p.driver_id), status: '8', pickup, dropoff, trip_fare: p.trip_fare, acks: [], path: [],
        plan_id: userOf(p.driver_id).subscription_id, // the plan the driver has now
        start_time: +p.trip_request_time, end_time: +p.trip_request_time + 60000,
        payload: { trip_id: id, user_id: newId(), passenger_name: p.passenger_name || 'Rider', trip: { trip_id: id, status: '8', trip_request_time: +p.trip_request_time,
            locations: { pickup_location: loc(pickup), dropoff_location: loc(dropoff), way_points: [] } }, driver: { driver_id: String(p.driver_id), payment_mode: p.payment_mode || '1' } } };
    return { message: 'Trip recorded.', trip_id: id };
});
on(null, 'POST', '_sim/wallet', p => { // the operator credits a driver's cash (default) or credit wallet
    need(p, 'driver_id', 'amount');
    walletEntry(userOf(p.driver_id), p.wallet === 'credit' ? 'nonrefundable' : 'refundable', +p.amount, 1, p.description || 'Added to wallet', 'C');
    return balanceBody(userOf(p.driver_id));
});
// earnings and trip histories of a period (start_date, end_date in seconds)
state.online = {}; // driver id -> day start (ms) -> seconds online that day, as PingService reports it (socket updateHours)
function onlineSeconds(id, p) { // the online time of the days within [start_date, end_date]
    const from = p && p.start_date ? dayStart(+p.start_date * 1000) : -Infinity, to = p && p.end_date ? +p.end_date * 1000 + 999 : Infinity;
    return Object.entries(state.online[String(id)] || {}).filter(([d]) => +d >= from && +d <= to).reduce((a, [, sec]) => a + sec, 0);
}
function earningBody(trips, online) {
    const done = trips.filter(t => t.status === '8'), sum = (l, fn) => l.reduce((a, t) => a + fn(t), 0).toFixed(2);
    const cash = done.filter(t => ((t.payload || {}).driver || {}).payment_mode !== '2'), card = done.filter(t => ((t.payload || {}).driver || {}).payment_mode === '2');
    return { earning_details: { completed_rides: done.length, cancelled_rides: trips.filter(t => t.status === '7').length, total_ride_fare: sum(done, tripTotal),
        total_earnings: sum(done, tripEarning), total_commission: sum(done, t => tripFare(t).driver_commission), total_cash_ride_fare: sum(cash, tripTotal),
        total_cash_ride_earnings: sum(cash, tripEarning), total_card_ride_fare: sum(card, tripTotal), total_card_ride_earnings: sum(card, tripEarning), total_tolls: sum(done, t => tripFare(t).tolls_fare),
        total_tax: '0.00', total_surge: '0.00', total_promo_discount: '0.00', total_additional_discount: '0.00', total_online_time: online || 0 } };
}
const historyItem = t => ({ id: t.trip_id, trip_status: t.status, trip_fare: String(tripTotal(t)), trip_request_time: String(reqTime(t)), currency: P.company.currency,
    pickup_location: t.pickup.address, dropoff_location: t.dropoff.address, payment_mode: ((t.payload || {}).driver || {}).payment_mode || '1',
    is_manual: t.is_manual || 'N', trip_image: '', user_detail: { id: (t.payload || {}).user_id || '', full_name: (t.payload || {}).passenger_name || 'Rider', image: '' } });
function weeklyBody(trips) {
    const days = {};
    for (const t of trips.filter(x => x.status === '8')) {
        const d = days[dayStart(reqTime(t))] = days[dayStart(reqTime(t))] || { date: dayStart(reqTime(t)), trip_count: 0, total_trip_fare: 0, total_earnings: 0 };
        d.trip_count++; d.total_trip_fare += tripTotal(t); d.total_earnings += tripEarning(t);
    }
    return { history: Object.values(days).sort((a, b) => a.date - b.date).map(d => Object.assign(d, { total_trip_fare: d.total_trip_fare.toFixed(2), total_earnings: d.total_earnings.toFixed(2) })) };
}
const periodTrips = (fam, p, req) => { need(p, 'start_date', 'end_date'); return driverTrips(p.driver_id || req.userId, fam, p).filter(t => t.status !== 'rejected'); }; // a rejected offer is no trip of the driver's
for (const [fam, port] of [['driver', 4002], ['rental', 4002], ['outstation', 4002], ['delivery_trip', 4015]]) on(port, 'GET', `${fam}/earning`, (p, f, req) => earningBody(periodTrips(fam, p, req), onlineSeconds(p.driver_id || req.userId, p)));
for (const [fam, port] of [['driver', 4002], ['rental', 4002], ['outstation', 4002]]) on(port, 'GET', `${fam}/trip_history`, (p, f, req) => ({ history: periodTrips(fam, p, req).map(historyItem) }));
on(4015, 'GET', 'driver/parcel_history', (p, f, req) => ({ history: periodTrips('parcel', p, req).map(historyItem) }));
for (const fam of ['trip', 'rental', 'outstation']) on(4006, 'GET', `${fam}/weekly_trip_history`, (p, f, req) => weeklyBody(periodTrips(fam, p, req)));
on(4015, 'GET', 'driver/weekly_parcel_history', (p, f, req) => weeklyBody(periodTrips('parcel', p, req)));
// home dashboard card: today's earnings and trips of a service type, the driver's acceptance, rating and cancellation
const DASH_FAMILY = { 1: 'driver', 2: 'rental', 5: 'outstation', 8: 'parcel' };
on(4002, 'GET', 'driver/dashboard', (p, f, req) => {
    const id = String(p.driver_id || req.userId || ''), u = userOf(id), since = { start_date: String(Math.floor(dayStart(Date.now()) / 1000)) };
    const today = +p.service_type === 7 ? driverOrders(Object.assign({ driver_id: id, end_date: String(Math.floor(Date.now() / 1000)) }, since)).filter(o => o.delivery_status === '8')
        : driverTrips(id, DASH_FAMILY[p.service_type] || 'driver', since).filter(t => t.status === '8');
    const revenue = today.reduce((a, t) => a + (+p.service_type === 7 ? earned(t) : tripTotal(t)), 0);
    const mine = Object.values(state.trips).filter(t => t.driver_id === id || (t.rejected && t.rejected.driver_id === id)), all = driverTrips(id);
    const pct = (n, d) => (d ? (100 * n / d) : 0).toFixed(0);
    return { today_section: { total_revenue: revenue.toFixed(2), total_trips: String(today.length), hours_online: String(Math.floor(onlineSeconds(id, since) / 3600)) },
        profile_section: { acceptance_ratio: pct(mine.filter(t => t.status !== 'rejected').length, mine.length), average_rating: ratingsBody(ratingsOf(u.id), 0).current_ratings.ratings,
            cancellation_ratio: pct(all.filter(t => t.status === '7').length, all.length) } };
});
// incentives set by the operator (/_sim/incentive: title, start and end in ms, targets "trips:reward|trips:reward"); the driver's
// completed trips within an incentive's period are its status
state.incentives = [];
function incentiveRow(i, id, ended) {
    const trips = driverTrips(id, null, { start_date: String(Math.floor(i.start / 1000)), end_date: String(Math.floor(i.end / 1000)) }).filter(t => t.status === '8').length;
    const targets = i.targets.map(t => ({ id: t.id, reward_value: t.reward, online_hours_required: 0, rating_required: 0, is_rating_based: 'N',
        [ended ? 'trip_required' : 'completed_trip_required']: t.trips }));
    return { id: i.id, title: i.title, target_list: targets, [ended ? 'user_status' : 'current_status']: ended ? { id: id, no_of_trips: trips, online_hours: 0, driver_rating: 0 }
        : { id: id, completed_trips: trips, online_hours: 0, rating: 0 } };
}
for (const [path, ended] of [['incentive/ongoing', false], ['incentive/completed', true]])
    on(4009, 'GET', path, (p, f, req) => { const id = String(p.driver_id || req.userId || ''), now = Date.now();
        const list = state.incentives.filter(i => i.start <= now && (ended ? i.end <= now : i.end > now)).map(i => incentiveRow(i, id, ended));
        if (!ended) return { incentive_list: list };
        const start = +p.start || 0, limit = +p.limit || 10; // the ended list comes a page at a time
        return { incentive_list: list.slice(start, start + limit), has_more: yn(list.length > start + limit) }; });
on(null, 'POST', '_sim/incentive', p => {
    need(p, 'title', 'targets');
    const targets = String(p.targets).split('|').map(x => x.split(':')).map(([trips, reward]) => ({ id: +newId(), trips: +trips, reward: +reward }));
    const i = { id: +newId(), title: p.title, start: +(p.start || dayStart(Date.now())), end: +(p.end || Date.now() + 7 * 86400000), targets };
    state.incentives.push(i);
    return { message: 'Incentive created.', incentive: i };
});
// senangPay card tokenisation and wallet payments: a card is linked only through the card page below; a wallet payment is
// declined (payment_done N) unless a test approved the driver's next card payment (/_sim/card_approval) and a card is linked
on(4013, 'GET', 'sangapay/get_payment_data', (p, f, req) => {
    need(p, 'timestamp');
    const u = userOf(req.userId), order = newId(), hash = crypto.createHash('sha256').update([order, u.first_name, u.email, u.phone_no, p.timestamp].join('|')).digest('hex');
    return { order_id: order, name: `${u.first_name || ''} ${u.last_name || ''}`.trim(), email: u.email || '', phone: u.phone_no || '', hash,
        return_url: `http://${HOST}:4013/sangapay/return` };
});
on(null, 'GET', 'sangapay/token', (p, f, req) => { const u = userOf(p.user_id || req.userId); return { token_added: yn(u.card_token), id: u.card_token ? u.id : '' }; });
on(null, 'DELETE', 'sangapay/token/(\\d+)', (p, f, req) => { delete userOf(req.m[1]).card_token; return { message: 'Card deleted.' }; });
on(null, 'POST', 'user/addcard', (p, f, req) => { // a card token from the card processor, kept on the driver's account
    need(p, 'token');
    const u = userOf(req.userId);
    (u.cards = u.cards || []).push(p.token);
    return { message: 'Card added.' };
});
// the card gateway's tokenisation page (ApiClient.cardPageUrl, port 4016): it declines and links no card unless a test
// approved the driver's next card (/_sim/card_approval; with a card linked, the next card payment takes it too); then it
// keeps a card token for the driver and goes on to the return_url that sangapay/get_payment_data gave
const cardApproved = {};
on(null, 'POST', '_sim/card_approval', p => { need(p, 'driver_id'); cardApproved[p.driver_id] = true; return { message: 'The next card is approved.' }; });
on(4013, 'GET', 'sangapay/return', () => ({ message: 'Card linked.' }));
http.createServer((req, res) => {
    const chunks = [];
    req.on('data', c => chunks.push(c));
    req.on('end', () => {
        const u = findUser(null, qs.parse(Buffer.concat(chunks).toString()).phone), ok = !!(u && cardApproved[u.id]);
        if (ok) { delete cardApproved[u.id]; u.card_token = 'tok_' + newId(); }
        res.writeHead(ok ? 302 : 200, ok ? { Location: `http://${HOST}:4013/sangapay/return` } : { 'Content-Type': 'text/html' });
        res.end(ok ? '' : '<html><body><form method="post"><p>The card was declined.</p></form></body></html>');
        log(`4016 ${req.method} ${req.url} card ${ok ? 'linked' : 'declined'}`);
    });
}).listen(4016, HOST);
on(4005, 'POST', 'sangapay/wallet_payment', p => {
    need(p, 'user_id', 'amount');
    const u = userOf(p.user_id);
    if (!u.card_token || !cardApproved[u.id] || !(+p.amount > 0)) return { payment_done: 'N', message: 'The payment was declined.' };
    delete cardApproved[u.id];
    u.card_paid = +p.amount; // the wallet top-up of this amount that follows credits it
    return { payment_done: 'Y', message: 'Payment done.' };
});

on(null, 'GET', 'maps/api/directions/json', directions, true);
on(null, 'GET', 'maps/api/geocode/json', geocode, true);
on(null, 'POST', '_sim/request', simRequest);
on(null, 'GET', '_sim/otp', p => ({ otp: state.otps[phoneKey(p.dial_code, phoneOf(p))] || fail(404, 'No OTP pending for this phone.') }));
on(null, 'GET', '_sim/state', () => ({ users: Object.values(state.users).map(u => Object.assign(publicUser(u), { vehicle: u.vehicle })),
    trips: state.trips, orders, locations: state.locations, chats: state.chats, online: state.online, connected: Object.keys(state.sockets) }));
on(null, 'POST', '_sim/config', p => { // the operator changes the company config ({ section: { field: value } }); answers those fields as they were
    const was = {};
    for (const [k, fields] of Object.entries(p)) {
        const section = config[k] || fail(404, `No config section ${k}.`);
        was[k] = Object.fromEntries(Object.keys(fields).map(f => [f, section[f]]));
        Object.assign(section, fields);
    }
    return { was };
});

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
        // a call with a token (the app's authorised calls) acts for that token's driver: an unknown one (signed out, or from before a
        // restart) is 401, another driver's driver_id (else user_id, which is the rider's beside a driver_id) 403; /_sim/* is the
        // platform's side and takes none
        const auth = String(req.headers.authorization || '').split(' ').pop(), who = [p.driver_id, p.user_id].find(id => id !== undefined && id !== '');
        if (auth && !route.startsWith('_sim/')) {
            req.userId = state.tokens[auth] || fail(401, 'Your session has expired. Please log in again.');
            if (who !== undefined && String(who) !== req.userId) fail(403, 'This request is for another driver.');
        }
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
    // online time: (country code-driver id, flavour, fix time, now, seconds online today so far), both times in seconds
    socket.on('updateHours', (key, flavour, fixTime, time, seconds) => {
        const keyId = String(key).split('-').pop(), id = state.users[keyId] ? keyId : uid;
        (state.online[id] = state.online[id] || {})[dayStart(+time * 1000 || Date.now())] = Math.max(0, +seconds || 0);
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
// socket events of the scheduled-ride and food screens: emit(event, token, json, url, company_id, company_uuid[, ack])
io.on('connection', socket => {
    const uid = String(socket.handshake.query.user_id || '');
    if (!state.users[uid]) return;
    const reply = (ack, event, body) => (typeof ack === 'function' ? ack(true, event, JSON.stringify(body)) : socket.emit(event, JSON.stringify(body)));
    const parse = json => { try { return JSON.parse(json); } catch (e) { return {}; } };
    const schedule = (status, event, message) => (token, json, url, companyId, companyUuid, ack) => {
        const t = state.trips[parse(json).trip_id];
        if (!t || (t.driver_id && t.driver_id !== uid)) return socket.emit('onError', JSON.stringify({ code: 1, error: ['Trip not found.'] }));
        Object.assign(t, { status, driver_id: uid });
        reply(ack, event, { trip_id: t.trip_id, message });
    };
    socket.on('SacceptRequest', schedule('2', 'SonAccept', 'Scheduled ride accepted.'));
    socket.on('SrejectRequest', schedule('rejected', 'SonReject', 'Scheduled ride rejected.'));
    socket.on('DELrejectOrder', (token, json, url, companyId, companyUuid, ack) => {
        const d = parse(json), o = orders[d.delivery_trip_id || d.id];
        if (!o || o.driver_id !== uid) return socket.emit('onError', JSON.stringify({ code: 1, error: ['Order not found.'] }));
        Object.assign(o, { delivery_status: '9', driver_id: '', rejected: { driver_id: uid, auto_reject: d.auto_reject || '', on_trip: d.on_trip || 'N' } });
        reply(ack, 'DELonReject', { id: o.id, message: 'Order rejected.' });
    });
});
// socket events of the corporate, outstation, rental, parcel and shuttle screens: the same reply as the HTTP step, as the family's event
io.on('connection', socket => {
    const uid = String(socket.handshake.query.user_id || '');
    if (!state.users[uid]) return;
    const parse = json => { try { return JSON.parse(json); } catch (e) { return {}; } };
    const ride = t => ({ id: t.trip_id, location: { destination: { location: t.dropoff.address, latitude: String(t.dropoff.lat), longitude: String(t.dropoff.lng) } } });
    const step = (path, event, extra) => (token, json, url, companyId, companyUuid, ack) => {
        const d = parse(json);
        try {
            routeFn(path)(Object.assign({ driver_id: uid }, d));
        } catch (e) {
            return socket.emit('onError', JSON.stringify({ code: 1, error: [e.message] }));
        }
        const body = Object.assign({ trip_id: d.trip_id, message: 'OK' }, extra ? extra(state.trips[d.trip_id]) : {});
        if (typeof ack === 'function') ack(true, event, JSON.stringify(body)); else socket.emit(event, JSON.stringify(body));
    };
    socket.on('CacceptRequest', step('trip/accept', 'ConAccept'));
    socket.on('OacceptRequest', step('trip/accept', 'OonAccept', t => ({ Ride: ride(t) })));
    socket.on('RacceptRequest', step('trip/accept', 'RonAccept', t => ({ Ride: ride(t) })));
    for (const [ev, reply] of [['CrejectRequest', 'ConReject'], ['OrejectRequest', 'OonReject'], ['RrejectRequest', 'RonReject'], ['DLrejectRequest', 'DLonReject']])
        socket.on(ev, step('trip/reject', reply));
    for (const [ev, reply] of [['CdriverCancel', 'ConDriverCancel'], ['OdriverCancel', 'OonDriverCancel'], ['RdriverCancel', 'RonDriverCancel'], ['DLdriverCancel', 'DLonDriverCancel']])
        socket.on(ev, step('trip/cancelbydriver', reply));
    socket.on('OStart', step('trip/start', 'OonStart'));
    socket.on('RendTrip', step('trip/end', 'RonEnd'));
    // pool: PingService reports the arriving at the current rider's pickup over the socket
    socket.on('PArriving', step('trip/arriving', 'PonArriving'));
    // shuttle: arriving at the stop keeps it as the next stop; leaving it moves to the next one, or ends the trip (empty next_stop)
    const shuttleStop = (arrived) => (token, json) => {
        const d = parse(json), t = state.shuttles[d.trip_id];
        if (!t || t.driver_id !== uid) return socket.emit('onError', JSON.stringify({ code: 1, error: ['Shuttle trip not found.'] }));
        const i = t.stops.findIndex(s => s.route_location_id === String(d.location_id));
        if (i < 0) return socket.emit('onError', JSON.stringify({ code: 1, error: ['Stop not found.'] }));
        let next = t.stops[i];
        if (arrived) next.status = 2;
        else {
            next.status = 3;
            next = t.stops[i + 1];
            if (next) next.status = 1; else t.status = 3;
        }
        socket.emit(arrived ? 'onArrivedLocation' : 'onStartLocation', JSON.stringify({ trip_id: t.trip_id, next_stop: next ? stopLoc(next, t) : {} }));
    };
    socket.on('ArrivedLocation', shuttleStop(true));
    socket.on('StartLocation', shuttleStop(false));
});
// socket events of the scheduled-ride pickup screen (ack'd) and the queue screen
io.on('connection', socket => {
    const uid = String(socket.handshake.query.user_id || '');
    if (!state.users[uid]) return;
    const parse = json => { try { return JSON.parse(json); } catch (e) { return {}; } };
    const step = (status, event, stamp) => (token, json, url, companyId, companyUuid, ack) => {
        const d = parse(json), t = state.trips[d.trip_id];
        if (!t || (t.driver_id && t.driver_id !== uid)) return socket.emit('onError', JSON.stringify({ code: 1, error: ['Trip not found.'] }));
        Object.assign(t, { status: String(status), driver_id: uid }, stamp ? stamp(d) : {});
        const body = JSON.stringify({ trip_id: t.trip_id, status: t.status });
        if (typeof ack === 'function') ack(true, event, body); else socket.emit(event, body);
    };
    socket.on('arrived', step(4, 'onArrived'));
    socket.on('startTrip', step(5, 'onStart', () => ({ start_time: Date.now() })));
    socket.on('driverCancel', step(7, 'onDriverCancel', d => ({ cancelation_reason_id: d.cancelation_reason_id })));
    socket.on('getQueueNumber', (id, companyId, queueId) => socket.emit('queueNumber', JSON.stringify({ queue_number: String(queuePos(queueId, id || uid)) })));
});
// the platform's side of the app's socket jobs: the socket server restarting, a trip the server no longer has
const socketConns = new Set();
io.httpServer.on('connection', c => { socketConns.add(c); c.on('close', () => socketConns.delete(c)); });
on(null, 'POST', '_sim/socket_restart', p => { // as a restart: every app's connection drops and none is taken for down_ms (1000)
    io.httpServer.close();
    socketConns.forEach(c => c.destroy());
    setTimeout(() => io.httpServer.listen(SOCKET_PORT, HOST), +p.down_ms || 1000);
    return { message: 'Socket server restarting.' };
});
on(null, 'POST', '_sim/forget_trip', p => { // the trip (or shuttle trip) is gone from the server (expired, or lost in a restart)
    need(p, 'trip_id');
    delete state.trips[p.trip_id];
    delete state.shuttles[p.trip_id];
    return { message: 'Trip forgotten.' };
});
log(`stand-in server: HTTP ${HOST}:4000-4015, socket.io ${HOST}:${SOCKET_PORT}`);
