// Cordys stand-in: the script its frames share (requests, the desktop's drop-down lists, the look-up dialogs)

function api(service, data) {
	return fetch('/cordys/api/' + service, { method: 'POST', body: JSON.stringify(data || {}) }).then(function (r) {
		return r.json().then(function (j) {
			if (!r.ok) {
				alert(j.error);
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

// a drop-down of any frame lists its options in the desktop; the option clicked is written into the trigger
function dropdown(trigger, options) {
	top.frames.desktop.list(options, function (option) {
		trigger.textContent = option;
	});
}

// a dialog frame opened over this document (name and id the same), closed by its page
function dialog(name, src) {
	close(name);
	var frame = document.createElement('iframe');
	frame.name = frame.id = name;
	frame.src = src;
	frame.style.cssText = 'position: fixed; top: 20px; left: 20px; width: 90%; height: 90%; background: #fff; border: 2px solid #557';
	document.body.appendChild(frame);
}

function close(name) {
	var frame = document.getElementById(name);
	if (frame) {
		frame.remove();
	}
}
