// BaNCS stand-in: the little script its pages share

// shows a message dialog; its OK button removes it again
function dialog(message) {
	document.querySelectorAll('.bootstrap-dialog').forEach(function (d) { d.remove(); });
	var d = document.createElement('div');
	d.className = 'bootstrap-dialog';
	d.innerHTML = '<div class="bootstrap-dialog-message"></div><button>OK</button>';
	d.firstChild.textContent = message;
	d.lastChild.onclick = function () { d.remove(); };
	document.body.appendChild(d);
}

function post(url, fields) {
	return fetch(url, { method: 'POST', body: new URLSearchParams(fields) });
}
