// BaNCS stand-in: the little script its pages share

function q(name) {
	return new URLSearchParams(location.search).get(name) || '';
}

// POSTs to a BaNCS service; a refused request rejects with its reason
function api(service, data) {
	return fetch('/BaNCS/api/' + service, { method: 'POST', body: JSON.stringify(data || {}) }).then(function (r) {
		return r.json().then(function (j) {
			if (!r.ok) {
				throw new Error(j.error);
			}
			return j;
		});
	});
}

function post(url, fields) {
	return fetch(url, { method: 'POST', body: new URLSearchParams(fields) });
}

// shows a message dialog; its OK button removes it again
function dialog(message, then) {
	document.querySelectorAll('.bootstrap-dialog').forEach(function (d) { d.remove(); });
	var d = document.createElement('div');
	d.className = 'bootstrap-dialog';
	d.innerHTML = '<div class="bootstrap-dialog-message"></div><button>OK</button>';
	d.firstChild.textContent = message;
	d.lastChild.onclick = function () {
		d.remove();
		if (then) {
			then();
		}
	};
	document.body.appendChild(d);
}

function fail(e) {
	dialog(e.message);
}

// the values of the inputs and selects under root, by id
function fields(root) {
	var f = {};
	(root || document).querySelectorAll('input[id]:not([type=checkbox]),select[id],textarea[id]').forEach(function (e) {
		f[e.id] = e.value;
	});
	return f;
}

function fill(values) {
	Object.keys(values).forEach(function (k) {
		var e = document.getElementById(k);
		if (e && values[k] !== undefined && typeof values[k] !== 'object') {
			e[e.tagName === 'LABEL' || e.tagName === 'DIV' ? 'textContent' : 'value'] = values[k];
		}
	});
}

// fills a select with [value, text] pairs or texts
function options(select, list) {
	select = typeof select === 'string' ? document.getElementById(select) : select;
	select.innerHTML = '<option value=""></option>';
	list.forEach(function (o) {
		var option = document.createElement('option');
		option.value = Array.isArray(o) ? o[0] : o;
		option.textContent = Array.isArray(o) ? o[1] : o;
		select.appendChild(option);
	});
}

// what a page shows as it loads: the answer of a BaNCS service, fetched before the page is shown
function now(service, data) {
	var xhr = new XMLHttpRequest();
	xhr.open('POST', '/BaNCS/api/' + service, false);
	xhr.send(JSON.stringify(data || {}));
	return JSON.parse(xhr.responseText);
}

function lists() {
	return now('lists');
}

function formatDate(d) {
	return ('0' + d.getDate()).slice(-2) + '/' + ('0' + (d.getMonth() + 1)).slice(-2) + '/' + d.getFullYear();
}

function parseDate(text) {
	var p = text.split('/');
	return new Date(+p[2], +p[1] - 1, +p[0]);
}

// date inputs (class "date") open a picker whose Today button fills in today's date
document.addEventListener('click', function (e) {
	if (e.target.classList && e.target.classList.contains('date')) {
		document.querySelectorAll('.datepicker').forEach(function (d) { d.remove(); });
		var picker = document.createElement('div');
		picker.className = 'datepicker';
		picker.innerHTML = '<button>Today</button>';
		var input = e.target;
		picker.firstChild.onclick = function () {
			input.value = formatDate(new Date());
			input.dispatchEvent(new Event('change'));
			picker.remove();
		};
		input.insertAdjacentElement('afterend', picker);
	}
});

// adds labelled fields: a name alone is a text input, [name, [options]] a select, [name, 'date'] a date input,
// [name, 'disabled'] or [name, 'readonly'] an input the page fills
function build(root, spec) {
	root = typeof root === 'string' ? document.getElementById(root) : root;
	spec.forEach(function (s) {
		var name = Array.isArray(s) ? s[0] : s;
		var kind = Array.isArray(s) ? s[1] : '';
		var div = document.createElement('div');
		div.className = 'field';
		div.innerHTML = '<span></span>';
		div.firstChild.textContent = name;
		var e = document.createElement(Array.isArray(kind) ? 'select' : 'input');
		e.id = name;
		if (Array.isArray(kind)) {
			options(e, kind);
		} else if (kind === 'date') {
			e.className = 'date';
		} else if (kind) {
			e[kind === 'disabled' ? 'disabled' : 'readOnly'] = true;
		}
		div.appendChild(e);
		root.appendChild(div);
	});
}
