// The script the stand-ins' shop and portal pages share (requests, the date picker, the premium block, the KYC form)

function api(service, data) {
	return fetch('/shop/api/' + service, { method: 'POST', body: JSON.stringify(data) }).then(function (r) {
		return r.json().then(function (j) {
			if (!r.ok) {
				throw new Error(j.error);
			}
			return j;
		});
	});
}

function q(name) {
	return new URLSearchParams(location.search).get(name) || '';
}

function $(selector, root) {
	return (root || document).querySelector(selector);
}

// appends html to root and returns its first element
function put(root, html) {
	var div = document.createElement('div');
	div.innerHTML = html;
	var first = div.firstElementChild;
	while (div.firstChild) {
		root.appendChild(div.firstChild);
	}
	return first;
}

function lists() {
	var xhr = new XMLHttpRequest();
	xhr.open('POST', '/BaNCS/api/lists', false);
	xhr.send('{}');
	return JSON.parse(xhr.responseText);
}

// the model search under the makes: the first vehicle of the make chosen whose model is typed (any case) goes into the
// order, then next()
function modelSearch(root, vehicles, order, next) {
	var input = put(root, '<p><input placeholder="Search model & variant"></p>').querySelector('input');
	input.addEventListener('input', function () {
		var found = vehicles.filter(function (v) { return v.vehiclemake === order.make && v.vehiclemodel.toUpperCase() === input.value.trim().toUpperCase(); });
		if (found.length && !order.model) {
			order.model = found[0].vehiclemodel;
			order.vehicleType = found[0].vehicletype;
			next();
		}
	});
}

var MONTHS = ['Jan', 'Feb', 'Mar', 'Apr', 'May', 'Jun', 'Jul', 'Aug', 'Sep', 'Oct', 'Nov', 'Dec'];

// a date input opens a picker on its years, then the months, then the days; the date is written dd/MMM/yyyy
function picker(input, then) {
	input.readOnly = true;
	input.addEventListener('click', function () {
		document.querySelectorAll('.picker').forEach(function (p) { p.remove(); });
		var box = document.createElement('div');
		box.className = 'picker';
		input.insertAdjacentElement('afterend', box);
		function table(cls, values, pick) {
			box.innerHTML = '<table><tbody></tbody></table>';
			box.firstChild.className = cls;
			var row;
			values.forEach(function (v, i) {
				if (i % 7 === 0) {
					row = box.querySelector('tbody').insertRow();
				}
				var span = document.createElement('span');
				span.textContent = v;
				span.onclick = function () { pick(v, i); };
				row.insertCell().appendChild(span);
			});
		}
		var years = [];
		for (var y = new Date().getFullYear() + 2; y >= 1940; y--) {
			years.push(y);
		}
		table('years', years, function (year) {
			table('months', MONTHS, function (m, month) {
				var days = [];
				for (var d = 1; d <= new Date(year, month + 1, 0).getDate(); d++) {
					days.push(d);
				}
				table('days weeks', days, function (day) {
					input.value = ('0' + day).slice(-2) + '/' + MONTHS[month] + '/' + year;
					box.remove();
					if (then) {
						then(input.value);
					}
				});
			});
		});
	});
}

// the premium, its GST and the total, in whole rupees
function premiumBlock(root, quote) {
	var block = $('.pre-total-amt', root) || put(root, '<div class="fw-100 pre-total-amt"></div>');
	block.innerHTML = '<div><span>Premium</span><div></div></div><div><span>GST (18%)</span><div></div></div>' +
		'<div>Total <div class="float-right f-s-25"></div></div>';
	var values = block.querySelectorAll('span + div');
	values[0].textContent = quote.premium;
	values[1].textContent = quote.gst;
	$('.float-right', block).textContent = quote.total;
}

// the KYC form: a document of the owner, checked against the owner's date of birth (ddMMyyyy); done once verified
function kycForm(root, ownerDob, done) {
	var loader = put(root, '<div class="hv-loader-box hv-loader">Loading...</div>');
	setTimeout(function () {
		loader.remove();
		var form = put(root, '<div class="hv-form"><select id="hv-form-idType"><option></option><option>PAN</option><option>Aadhaar</option></select>' +
			' <input id="hv-form-panNumber" placeholder="Document number"> <input id="hv-form-dob" placeholder="DDMMYYYY">' +
			' <button id="hv-form-proceedButton">Verify</button> <span class="error"></span></div>');
		$('#hv-form-proceedButton', form).onclick = function () {
			api('kyc', { type: $('#hv-form-idType').value, number: $('#hv-form-panNumber').value.trim(), dob: $('#hv-form-dob').value.trim(),
				ownerDob: ownerDob() }).then(function () {
				form.remove();
				var dialog = put(root, '<div class="dialog">KYC verified successfully <button type="button">OK</button></div>');
				dialog.lastChild.onclick = function () {
					dialog.remove();
					done();
				};
			}, function (e) { $('.error', form).textContent = e.message; });
		};
	}, 500);
}
