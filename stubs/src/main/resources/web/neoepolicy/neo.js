// NeoCore ePolicy stand-in: the script of its pages. The home page is a single page whose views (quote, proposal,
// payment, policy, policy search, renewal) are drawn in turn; the widgets imitate the look its users know
// (autocompletes and mat-selects whose options open in a listbox).

function api(service, data) {
	return fetch('/neoepolicy/api/' + service, { method: 'POST', body: JSON.stringify(data || {}) }).then(function (r) {
		return r.json().then(function (j) {
			if (!r.ok) {
				throw new Error(j.error);
			}
			return j;
		});
	});
}

// what a view shows as it is drawn
function now(service, data) {
	var xhr = new XMLHttpRequest();
	xhr.open('POST', '/neoepolicy/api/' + service, false);
	xhr.send(JSON.stringify(data || {}));
	return JSON.parse(xhr.responseText);
}

function $(selector, root) {
	return (root || document).querySelector(selector);
}

function today(offset) {
	var d = new Date();
	d.setDate(d.getDate() + (offset || 0));
	return ('0' + d.getDate()).slice(-2) + '/' + ('0' + (d.getMonth() + 1)).slice(-2) + '/' + d.getFullYear();
}

// ---- widgets

// the open listbox, if any: options as mat-option > span; choosing one calls pick
var panel = null;

function closePanel() {
	if (panel) {
		panel.remove();
		panel = null;
	}
}

function openPanel(anchor, options, pick) {
	closePanel();
	panel = document.createElement('div');
	panel.setAttribute('role', 'listbox');
	panel.owner = anchor;
	options.forEach(function (o) {
		var option = document.createElement('mat-option');
		option.innerHTML = '<span></span>';
		option.firstChild.textContent = o;
		option.onmousedown = function (e) { e.preventDefault(); };
		option.onclick = function () {
			closePanel();
			pick(o);
		};
		panel.appendChild(option);
	});
	anchor.insertAdjacentElement('afterend', panel);
}

// an input whose typing opens the options holding the text; Enter picks the first of them
function autocomplete(input, list) {
	function show() {
		var text = input.value.toUpperCase();
		openPanel(input, list().filter(function (o) { return o.toUpperCase().indexOf(text) >= 0; }), function (o) {
			input.value = o;
			input.dispatchEvent(new Event('change'));
		});
	}
	input.addEventListener('input', show);
	input.addEventListener('click', show);
	input.addEventListener('keydown', function (e) {
		if (e.key === 'Enter' && panel && panel.firstChild) {
			panel.firstChild.click();
		}
	});
	input.addEventListener('blur', function () {
		setTimeout(function () {
			if (panel && panel.owner === input) {
				closePanel();
			}
		}, 200);
	});
}

// a mat-select: a click opens its options; typed letters go to the option they begin, Enter or Tab keeps it
function matSelect(select, list, onChange) {
	var typed = '';
	select.tabIndex = 0;
	select.value = '';
	function pick(o) {
		select.value = o;
		select.textContent = o;
		typed = '';
		if (onChange) {
			onChange(o);
		}
	}
	function open() {
		openPanel(select, list(), pick);
	}
	select.addEventListener('click', function () { panel ? closePanel() : open(); });
	select.addEventListener('keydown', function (e) {
		if (e.key === 'Enter' || e.key === 'Tab') {
			var active = panel && $('mat-option.active', panel);
			if (active) {
				active.click();
			}
			closePanel();
			return;
		}
		if (e.key.length === 1) {
			typed += e.key.toUpperCase();
			if (!panel) {
				open();
			}
			panel.querySelectorAll('mat-option').forEach(function (o) {
				o.classList.toggle('active', o.textContent.toUpperCase().indexOf(typed) === 0);
			});
			var first = $('mat-option.active', panel);
			panel.querySelectorAll('mat-option.active').forEach(function (o) {
				if (o !== first) {
					o.classList.remove('active');
				}
			});
			e.preventDefault();
		}
	});
}

// a labelled field: {label, tag, attrs} with tag input (default) or mat-select
function field(label, attrs, tag) {
	var div = document.createElement('div');
	div.className = 'field';
	div.innerHTML = '<span></span>';
	div.firstChild.textContent = label;
	var e = document.createElement(tag || 'input');
	Object.keys(attrs || {}).forEach(function (k) { e.setAttribute(k, attrs[k]); });
	div.appendChild(e);
	return div;
}

function add(root, label, attrs, tag) {
	var div = field(label, attrs, tag);
	root.appendChild(div);
	return div.lastChild;
}

function button(root, text, onclick, attrs) {
	var b = document.createElement('button');
	b.textContent = text;
	Object.keys(attrs || {}).forEach(function (k) { b.setAttribute(k, attrs[k]); });
	b.onclick = onclick;
	root.appendChild(b);
	return b;
}

function section(root, title) {
	var div = document.createElement('div');
	if (title) {
		div.innerHTML = '<h4></h4>';
		div.firstChild.textContent = title;
	}
	root.appendChild(div);
	return div;
}

function message(root, text, cls) {
	var p = document.createElement('p');
	p.className = cls || 'text-danger';
	p.textContent = text;
	root.appendChild(p);
	return p;
}

// a checkbox drawn as a frame span that a click ticks
function checkbox(root, label, onChange) {
	var span = document.createElement('span');
	span.className = 'mat-checkbox-frame';
	span.onclick = function () {
		span.classList.toggle('checked');
		onChange(span.classList.contains('checked'));
	};
	root.appendChild(span);
	root.appendChild(document.createTextNode(' ' + label + ' '));
	return span;
}
